package unnamed;

/**
 * How long an order stays in force.
 */
public interface OrderDuration {
}
