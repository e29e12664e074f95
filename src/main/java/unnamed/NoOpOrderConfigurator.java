/*
 * Configurator that leaves the order untouched; FixedStrategyFactory returns it for entry types
 * other than market, limit and stop.
 */
package unnamed;

public class NoOpOrderConfigurator implements OrderConfigurator {
    @Override
    public void configure(ExecutionNode order) {
        //do nothing
    }
}
