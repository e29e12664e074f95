/*
 * Dialog event with a title and content; handle routes it to the deep visitor's
 * onWarningDialogLink and returns its answer.
 */
package unnamed;

/**
 * Asks the screen to show the warning dialog.
 */
public class WarningDialogEvent extends DialogEvent {

    public WarningDialogEvent(Object source, String title, String content) {
        super(source, title, content);
    }

    @Override
    protected boolean handle(DeepVisitor visitor) {
        return visitor.onWarningDialogLink(this);
    }
}
