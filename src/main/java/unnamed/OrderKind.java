package unnamed;

/**
 * An order node whose expiration the editor shows.
 */
public interface OrderKind extends ExecutionNode {
}
