package unnamed;

/**
 * The order node of an order editor page that has no order fields.
 */
public interface EmptyOrder extends ExecutionNode {
}
