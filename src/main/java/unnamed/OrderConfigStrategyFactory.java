/*
 * Chooses the configurator to apply to an order for a given entry type.
 */
package unnamed;

public interface OrderConfigStrategyFactory {
    OrderConfigurator createOrderConfigurator(OrderEntryType type);
}
