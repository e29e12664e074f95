/*
 * Position-order quote with fixed POSITION entry details, and a limit leg and a peg leg on the
 * same host.
 */
package unnamed;

public class ProviderSession extends DualLegQuote {
    public ProviderSession(Order host) {
        super(host, detailsOf(OrderEntryType.POSITION), new LimitOrder(host), new PegOrder(host));
    }

    @Override
    protected PricedOrderTemplate createPayload() {
        return new PositionOrderTemplate();
    }
}
