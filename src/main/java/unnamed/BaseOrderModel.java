package unnamed;

/**
 * The order node model the brand editor views bind.
 */
public interface BaseOrderModel extends OrderType {
}
