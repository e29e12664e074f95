/*
 * A dialog event with a title and content whose handle step calls the visitor's alert dialog
 * callback and returns that callback's answer.
 */
package unnamed;

/**
 * Asks the screen to show the alert dialog.
 */
public class AlertDialogEvent extends DialogEvent {

    public AlertDialogEvent(Object source, String title, String content) {
        super(source, title, content);
    }

    @Override
    protected boolean handle(DeepVisitor visitor) {
        return visitor.onAlertDialogLink(this);
    }
}
