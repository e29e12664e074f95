package unnamed;

/**
 * <p>Int value Event</p>
 *
 */
public class IntValueEvent extends Event {
    private int mValue;

    public int getValue() {
        return mValue;
    }

    /**
     * Carries one int; accept returns whatever visit(IntValueEvent) returns.
     */
    public IntValueEvent(Object source, int value) {
        super(source);
        mValue = value;
    }


    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
