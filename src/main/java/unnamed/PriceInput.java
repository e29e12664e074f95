/*
 * Read side of an order's price field plus one step action; the getters return text, and the only
 * write is stepPrice.
 */
package unnamed;

/**
 * Price field of an order as the editor shows it: text, hint and validation error.
 */
public interface PriceInput {
    String getPriceText();

    String getPriceHint();

    /**
     * Empty when the price is valid.
     */
    String getPriceError();

    /**
     * Steps the price one increment up (true) or down.
     */
    void stepPrice(boolean up);
}
