/*
 * A DialogEvent with title and content whose handle routes it to the DeepVisitor's
 * onConfirmDialogLink and returns that call's result.
 */
package unnamed;

/**
 * Asks the screen to show the confirmation dialog.
 */
public class ConfirmDialogEvent extends DialogEvent {

    public ConfirmDialogEvent(Object source, String title, String content) {
        super(source, title, content);
    }

    @Override
    protected boolean handle(DeepVisitor visitor) {
        return visitor.onConfirmDialogLink(this);
    }
}
