/*
 * Price field access for an entry: its text, its enabled state, its raw input and stepping.
 */
package unnamed;

/**
 * The main price field of an entry.
 */
public interface PriceEditor {
    String getPriceText();

    boolean isPriceEnabled();

    /**
     * Steps the price one increment up (true) or down.
     */
    void stepPrice(boolean up);

    String getPriceInput();
}
