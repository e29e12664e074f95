/*
 * Dialog fragment whose buttons and content come from a presenter. onCreate creates the presenter
 * once and registers the dialog on the presenter's bus. onCreateDialog lets the presenter fill a
 * scratch menu and turns items with three fixed ids into dialog buttons that call back into
 * onOptionsItemSelected. It then adds the title and a FrameLayout the presenter attaches to.
 * onStart dismisses the dialog when its own eventBus has no entries; otherwise it shows the
 * presenter, which onStop hides again.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;

import com.fenvetro.dxmarket.client.conf.data.ConfigData;
import com.fenvetro.dxmarket.client.conf.data.ListenerHolderRegistry;

public abstract class DismissableDialog extends ListenableDialogFragment implements Listener {

    /**
     * Created in onCreate and set to null in onDestroy. onCreateDialog, onStart, onStop and
     * onDestroyView use it without a null check, so onCreate must have run first.
     */
    protected BaseController presenter;
    protected ViewGroup container;
    /**
     * Field initializers of this class run after those of ListenableDialogFragment, so eventBus is
     * already non-null when passed here.
     */
    protected ConfigData settings = new ListenerHolderRegistry(this, eventBus);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), getTheme());
        populateDialog(dialogBuilder);
        AlertDialog dialog = dialogBuilder.create();

        // When no listeners are registered, the onDialogCreated hook is skipped; onStart will
        // dismiss this dialog anyway.
        if (!hasNoListeners()) {
            onDialogCreated(dialog);
        }

        return dialog;
    }

    private void populateDialog(AlertDialog.Builder builder) {
        // A fresh MenuBuilder serves only to collect item ids and titles from
        // onPrepareOptionsMenu; this menu is never shown.
        Menu menu = new MenuBuilder(getContext());
        onPrepareOptionsMenu(menu);

        // menu items with these ids become the dialog's buttons
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            // The item is captured as final so the click handler passes that same MenuItem back to
            // onOptionsItemSelected. Items with other ids are ignored, and a later item with the
            // same id replaces the earlier button.
            if (item.getItemId() == 195000) {
                builder.setPositiveButton(item.getTitle(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onOptionsItemSelected(item);
                    }
                });
            } else if (item.getItemId() == 195220) {
                builder.setNegativeButton(item.getTitle(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onOptionsItemSelected(item);
                    }
                });
            } else if (item.getItemId() == 920432) {
                builder.setNeutralButton(item.getTitle(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onOptionsItemSelected(item);
                    }
                });
            }
        }

        customizeDialog(builder);
        // A new container is made each time a dialog is built and attached to the presenter before
        // setView; onStart later shows the presenter in it.
        container = new FrameLayout(getActivity());
        presenter.attachView(container);
        builder.setView(container);
    }

    protected void customizeDialog(AlertDialog.Builder builder) {
        int titleResource = getTitleResource();
        // A resource id of 0 or less adds no title, so a subclass can return 0 to leave the title
        // out.
        if (titleResource > 0) {
            builder.setTitle(titleResource);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = createPresenter();
            presenter.getEventBus().register(this);
        }
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    protected abstract BaseController createPresenter();

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (presenter != null) {
            presenter.onCreateMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The presenter answers first; the superclass is asked only when there is no presenter or
        // the presenter returns false.
        return presenter != null && presenter.onMenuItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (hasNoListeners()) {
            dismiss();
        } else {
            presenter.show(container);
        }
    }

    private boolean hasNoListeners() {
        // Checks this dialog's own eventBus, not the presenter's bus.
        return getEventBus().size() <= 0;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter learns whether the dialog is being removed before it is hidden.
        if (presenter instanceof RemovalListener) {
            ((RemovalListener) presenter).onRemovingChanged(isRemoving());
        }
        presenter.hide(container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onRelease runs at most once per presenter; because the field is then null, a later
        // onCreate builds a new presenter.
        if (shouldDestroyPresenter() && presenter != null) {
            presenter.onRelease();
            presenter = null;
        }
    }

    protected boolean shouldDestroyPresenter() {
        return true;
    }

    protected void onDialogCreated(AlertDialog dialog) {}

    protected abstract int getTitleResource();

}
