/*
 * Gives market, limit and stop entries a PartialFillConfigurator that carries the flag fixed at
 * construction; every other entry type gets a configurator that changes nothing.
 */
package unnamed;

public class FixedStrategyFactory implements OrderConfigStrategyFactory {

    private boolean partialFill;

    public FixedStrategyFactory(boolean partialFill) {
        this.partialFill = partialFill;
    }

    @Override
    public OrderConfigurator createOrderConfigurator(OrderEntryType orderType) {
        if(OrderEntryType.MARKET.equals(orderType)
                || OrderEntryType.LIMIT.equals(orderType)
                || OrderEntryType.STOP.equals(orderType)) {
            return new PartialFillConfigurator(partialFill);
        } else {
            return new NoOpOrderConfigurator();
        }
    }
}
