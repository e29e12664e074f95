/*
 * Provides an ActionMode whose title, subtitle and custom view live in a given
 * ActionBarContextView, while it keeps its own MenuBuilder for the action items. The constructor
 * makes this object the menu's callback, so menu item selections reach the ActionMode.Callback
 * through onMenuItemSelected. invalidate asks that callback to prepare the same menu that getMenu
 * returns. finish reports the destroy step to the callback only once, because a flag blocks later
 * calls.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ToolbarActionMode extends ActionMode implements androidx.appcompat.view.menu.MenuBuilder.Callback {

    private Context context;
    private ActionBarContextView contextView;
    private ActionMode.Callback callback;
    /**
     * Held weakly, so getCustomView returns null once the view is reclaimed or after
     * setCustomView(null).
     */
    private WeakReference<View> customViewRef;
    private androidx.appcompat.view.menu.MenuBuilder menu;
    private boolean titleOptional;
    /**
     * Set by the first finish call so later calls return early and onDestroyActionMode is not
     * delivered again.
     */
    private boolean finished;


    public ToolbarActionMode(Context context, ActionBarContextView contextView,
                             ActionMode.Callback callback, boolean isTitleOptional) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;
        menu = new androidx.appcompat.view.menu.MenuBuilder(contextView.getContext()).setDefaultShowAsAction(1);
        // Registering this object routes item selections to onMenuItemSelected and menu mode
        // changes to onMenuModeChange.
        menu.setCallback(this);
        titleOptional = isTitleOptional;
    }


    @Override
    public void setTitle(CharSequence title) {
        contextView.setTitle(title);

    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(int resId) {
        // Resolves the resource through the constructor context, then delegates to
        // setTitle(CharSequence) so the context view displays the text.
        setTitle(context.getString(resId));
    }

    @Override
    public void setSubtitle(int resId) {
        setSubtitle(context.getString(resId));
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        super.setTitleOptionalHint(titleOptional);
        contextView.setTitleOptional(titleOptional);
    }

    @Override
    public boolean isTitleOptional() {
        return contextView.isTitleOptional();
    }

    @Override
    public void setCustomView(View view) {
        contextView.setCustomView(view);
        customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void invalidate() {
        // Only lets the callback update items in the menu held here; this method makes no direct
        // change to the context view.
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public void finish() {
        if (finished) return;
        finished = true;

        contextView.sendAccessibilityEvent(32);
        callback.onDestroyActionMode(this);
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public View getCustomView() {
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override
    public MenuInflater getMenuInflater() {
        return new SupportMenuInflater(contextView.getContext());
    }

    @Override
    public boolean onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder menuBuilder, MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(androidx.appcompat.view.menu.MenuBuilder menuBuilder) {
        // Prepares the menu again before opening the overflow, so the overflow shows items the
        // callback has just updated.
        invalidate();
        contextView.showOverflowMenu();
    }
}
