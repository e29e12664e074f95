package unnamed;

/**
 * An order node with a stop price and a limit price.
 */
public interface StopLimitOrder {
}
