package unnamed;

/**
 * Market entry: a quote on the market price, so it carries no price of its own.
 */
public class MarketOrder extends BaseQuote {
    public MarketOrder(Order order) {
        super(order, detailsOf(OrderEntryType.MARKET));
    }

    @Override
    protected PricedOrderValidationParams castUpdate(OrderValidationParams param) {
        return (PricedOrderValidationParams) param;
    }

    @Override
    protected PricedOrderTemplate createPayload() {
        return new MarketOrderTemplate();
    }

    @Override
    public boolean hasPrice() {
        return false;
    }
}
