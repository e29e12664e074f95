package unnamed;

/**
 * The order data (instrument, quantity, price) the editor shows; listeners hear when it changes.
 */
public interface OrderDataModel {
}
