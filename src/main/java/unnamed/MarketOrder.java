/*
 * Order variant with no price. It always builds an EmptyOrderTemplate, whatever its flag, and
 * treats any validation params that arrive as priced ones.
 */
package unnamed;

/**
 * The editor's order before an order type is chosen (and again after the symbol changes): it has
 * the default entry type, so the order takes no validation into it, and it asks the server with an
 * empty template, which answers with empty params and the types offered; the editor then picks one.
 */
public class MarketOrder extends BaseQuote {
    public MarketOrder(Order order) {
        super(order, OrderEntryTypeDetails.DEFAULT);
    }

    @Override
    protected PricedOrderValidationParams castUpdate(OrderValidationParams param) {
        // Throws ClassCastException if the params are not PricedOrderValidationParams.
        return (PricedOrderValidationParams) param;
    }

    /** Not used: the message is always the empty template. */
    @Override
    protected PricedOrderTemplate createPayload() {
        return null;
    }

    @Override
    public OrderTemplate buildMessage(boolean param) {
        // The flag is ignored; every call returns a new empty template.
        return new EmptyOrderTemplate();
    }

    @Override
    public boolean hasPrice() {
        return false;
    }
}
