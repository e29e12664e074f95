/*
 * An AbstractOrder leg that reports the LIMIT entry type, direction 1 and a
 * LimitAttachOrderTemplate.
 */
package unnamed;

/**
 * Take profit leg: a limit order above the entry's price for a buy, below it for a sell.
 */
public class LimitOrder extends AbstractOrder {
    public LimitOrder(Order order) {
        super(order);
    }

    @Override
    protected int getDirection() {
        return 1;
    }

    @Override
    public OrderEntryTypeDetails getOrderType() {
        return OrderEntry.detailsOf(OrderEntryType.LIMIT);
    }

    @Override
    protected AttachOrderTemplate createTemplate() {
        return new LimitAttachOrderTemplate();
    }
}
