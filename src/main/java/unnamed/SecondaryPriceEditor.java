/*
 * Editing contract for the secondary price: text input that may be refused, one-increment
 * stepping, and reads of its display text, raw input and long value.
 */
package unnamed;

/**
 * The price field derived from the main price (e.g. the limit of a stop limit order).
 */
public interface SecondaryPriceEditor {
    /**
     * False when the text was not accepted.
     */
    boolean applySecondaryInput(String text);

    String getSecondaryPriceText();

    /**
     * Steps the secondary price one increment up (true) or down.
     */
    void stepSecondaryPrice(boolean up);

    String getSecondaryPriceInput();

    long getSecondaryPrice();
}
