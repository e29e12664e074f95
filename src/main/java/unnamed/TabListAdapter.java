/*
 * Binds tab items into a grouped list, choosing layouts and view holders for headers, children and
 * leaves. Child and leaf rows both get a TabViewHolder, and headers get a TabGroupViewHolder.
 * Clicking a bound tab row selects that tab and dispatches a TabEvent through the selector.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.fenvetro.dxmarket.client.ui.misc.GroupedAdapter;

public class TabListAdapter extends GroupedAdapter {
    protected void bindTab(TabViewHolder holder, final Object item, int position) {
        // The listener captures the item, so each click reports the tab bound at that time, and
        // rebinding the holder replaces the listener. selectItem runs before the event is
        // dispatched.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectItem((TabItem) item);
                getSelector().dispatch(new TabEvent(TabListAdapter.this, (TabItem) item));
            }
        });
    }

    @Override
    protected void bindChildViewHolder(ViewHolderBase childViewHolder, Object item, int rootViewResId) {
        bindTab((TabViewHolder) childViewHolder, item, rootViewResId);
    }

    @Override
    protected int getHeaderLayoutId() {
        return AppResources.R_layout.tab_group_header;
    }

    @Override
    protected int getChildLayoutId() {
        return AppResources.R_layout.tab_child_item;
    }

    @Override
    protected int getLeafLayoutId() {
        return AppResources.R_layout.tab_leaf_item;
    }

    @Override
    protected ViewHolderBase createLeafViewHolder(Context context, ViewGroup parent, Listener selector) {
        return createTabHolder(context, parent, selector);
    }

    @Override
    protected GroupViewHolder createHeaderViewHolder(Context context, ViewGroup parent, Listener selector) {
        return newFragmentHolder(context, parent, selector);
    }

    @Override
    protected int getParentLayoutId() {
        return 0;
    }


    @Override
    protected ViewHolderBase createParentViewHolder(Context context, ViewGroup parent, Listener selector) {
        return createHeaderHolder(context, parent, selector);
    }

    @Override
    protected ViewHolderBase createChildViewHolder(Context context, ViewGroup parent, Listener selector) {
        return newTabHolder(context, parent, selector);
    }

    /**
     * All TabViewHolders are created here: createTabHolder and createChildViewHolder both route
     * through this method, so overriding it changes both leaf and child rows.
     */
    protected TabViewHolder newTabHolder(Context context, ViewGroup parent, Listener selector) {
        return new TabViewHolder(context, parent, selector);
    }

    protected TabViewHolder createTabHolder(Context context, ViewGroup parent, Listener selector) {
        return newTabHolder(context, parent, selector);
    }

    /**
     * Header rows come from this method through createHeaderViewHolder.
     */
    protected TabGroupViewHolder newFragmentHolder(Context context, ViewGroup parent, Listener selector) {
        return new TabGroupViewHolder(context, parent, selector);
    }

    protected TabViewHolder createHeaderHolder(Context context, ViewGroup parent, Listener selector) {
        return null;
    }

    public TabListAdapter(Context context, Listener selector) {
        super(context, selector);
    }
}
