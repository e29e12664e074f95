/*
 * Limit-order form of the dual-leg quote: it accepts only LIMIT entry types and emits a fresh
 * limit order template as its payload.
 */
package unnamed;

public class DefaultSession extends DualLegQuote {
    public DefaultSession(Order host, OrderEntryTypeDetails allowed) {
        // The short constructor supplies a limit leg and a peg leg built on the same host.
        this(host, allowed, new LimitOrder(host), new PegOrder(host));
    }

    public DefaultSession(Order host, OrderEntryTypeDetails current, AbstractOrder active, AbstractOrder passive) {
        super(host, current, active, passive);
    }

    @Override
    protected boolean accepts(OrderEntryTypeDetails preset) {
        return preset.getType().equals(OrderEntryType.LIMIT);
    }

    @Override
    protected PricedOrderTemplate createPayload() {
        return new LimitOrderTemplate();
    }
}
