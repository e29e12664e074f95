/*
 * An event that carries a position, a total and an enabled flag. create gives it a null sender.
 * wrap keeps the source but sets both counts to 0 and the flag to false.
 */
package unnamed;

public class CountedAction extends BaseEvent {

    private final int index;
    private final boolean enabled;
    private int total;


    public static CountedAction create(int index, int total, boolean enabled) {
        return new CountedAction(null, index, total, enabled);
    }

    public static CountedAction wrap(Object source) {
        return new CountedAction(source, 0, 0, false);
    }

    /**
     * Creates an event
     */
    private CountedAction(Object sender, int index, int total, boolean enabled) {
        super(sender);
        this.index = index;
        this.enabled = enabled;
        this.total = total;
    }

    public int getIndex() {
        return index;
    }

    public int getTotal() {
        return total;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    protected boolean handle(DeepVisitor visitor) {
        // Routes to the visitor's CountedAction overload, and the visitor's answer becomes the
        // result.
        return visitor.visit(this);
    }

}
