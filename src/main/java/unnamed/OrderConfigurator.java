/*
 * Applies settings in place to an order node of type O.
 */
package unnamed;

public interface OrderConfigurator<O extends ExecutionNode> {
    void configure(O order);
}
