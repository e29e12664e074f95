/*
 * Market-order form of the dual-leg quote. It accepts only MARKET entry types and builds a market
 * order template stamped with the market type resolved once from its entry details at
 * construction. It also refuses primary text input.
 */
package unnamed;

public class ConfiguredSession extends DualLegQuote {
    private final MarketType settings;

    public ConfiguredSession(Order host, OrderEntryTypeDetails allowed) {
        this(host, allowed, new LimitOrder(host), new PegOrder(host));
    }

    public ConfiguredSession(Order host, OrderEntryTypeDetails current, AbstractOrder active, AbstractOrder passive) {
        super(host, current, active, passive);
        this.settings = OrderBuilder.getMarketType(current);
    }

    @Override
    public void start() {
        super.start();
        // The reset runs after super.start(), so it clears whatever the parent start left on the
        // main binding.
        getMainBinding().reset();
    }

    @Override
    protected boolean accepts(OrderEntryTypeDetails preset) {
        return preset.getType().equals(OrderEntryType.MARKET);
    }

    @Override
    public boolean applyPrimaryInput(String text) {
        // Text input is never applied here; the call always reports false.
        return false;
    }

    @Override
    protected PricedOrderTemplate createPayload() {
        MarketOrderTemplate order = new MarketOrderTemplate();
        order.setMarketTypeEnum(this.settings);
        return order;
    }
}
