package unnamed;

/**
 * An order node that may carry a price condition.
 */
public interface ConditionalOrder extends ExecutionNode {
}
