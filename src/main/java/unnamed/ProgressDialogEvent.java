/*
 * Dialog event with a title and content; handle routes it to the deep visitor's
 * onProgressDialogLink and returns that result.
 */
package unnamed;

/**
 * Asks the screen to show the progress dialog.
 */
public class ProgressDialogEvent extends DialogEvent {

    public ProgressDialogEvent(Object source, String title, String content) {
        super(source, title, content);
    }

    @Override
    protected boolean handle(DeepVisitor visitor) {
        return visitor.onProgressDialogLink(this);
    }
}
