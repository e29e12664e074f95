/*
 * Puts a controller-based screen into a dismissable dialog. createPresenter returns the subclass's
 * controller, the title comes from getTitleResId with 0 for none, and customizeDialog adds a
 * cancel button when shouldShowBackButton is true. Events are passed to the hosting activity when
 * it is a Listener.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

/**
 * A screen shown as a dialog: its controller gives the content and buttons, its title comes from
 * getTitleResId, and a back button can close it.
 */
public abstract class BaseDialogScreenFragment extends DismissableDialog {

    protected abstract BaseController getController();

    /** The screen this dialog is, as analytics name it. */
    protected abstract ScreenIdentifier getScreenId();

    /** No title unless a subclass gives one. */
    protected Integer getTitleResId() {
        return null;
    }

    protected boolean shouldShowBackButton() {
        return false;
    }

    /** Events of the presenter, whose bus this dialog listens on, go on to the hosting activity. */
    @Override
    public boolean handle(Visitable event) {
        // Returns false when the activity is null or not a Listener, since instanceof is false for
        // null.
        return getActivity() instanceof Listener && ((Listener) getActivity()).handle(event);
    }

    @Override
    protected BaseController createPresenter() {
        // Calls getController whenever the base class creates the presenter; whether that is a new
        // or a shared controller is up to the subclass.
        return getController();
    }

    @Override
    protected int getTitleResource() {
        Integer title = getTitleResId();
        return title == null ? 0 : title;
    }

    /**
     * With a back button the dialog gets a negative button that closes it.
     */
    @Override
    protected void customizeDialog(AlertDialog.Builder builder) {
        // The base customisation runs first, so the cancel button is added on top of it.
        super.customizeDialog(builder);
        if (shouldShowBackButton()) {
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dismiss());
        }
    }
}
