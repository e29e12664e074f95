/*
 * Quantity as text: read as a string and written through a checked setter.
 */
package unnamed;

/**
 * An order node with a quantity entered as text.
 */
public interface QuantityOrder {
    String getQuantityString();

    /**
     * False when the text was not accepted.
     */
    boolean setQuantity(String quantity);
}
