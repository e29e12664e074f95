package unnamed;

/**
 * An order node with a side and a main price entered as text.
 */
public interface PriceOrder {
    /**
     * False when the side was already set.
     */
    boolean setBuy(boolean buy);

    /**
     * False when the text was not accepted.
     */
    boolean applyPrimaryInput(String text);
}
