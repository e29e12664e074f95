/*
 * A dialog event with a title and content. Handle routes it to the visitor's onOrderDialogLink and
 * returns that call's result.
 */
package unnamed;

/**
 * Asks the screen to show the order dialog.
 */
public class OrderDialogEvent extends DialogEvent {

    public OrderDialogEvent(Object source, String title, String content) {
        super(source, title, content);
    }

    @Override
    protected boolean handle(DeepVisitor visitor) {
        return visitor.onOrderDialogLink(this);
    }
}
