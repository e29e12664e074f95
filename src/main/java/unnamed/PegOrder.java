/*
 * Attached stop leg built over an existing order: it reports the STOP entry type, makes a stop
 * attach template and gives the base class a direction of -1.
 */
package unnamed;

/**
 * Stop loss leg: a stop order below the entry's price for a buy, above it for a sell.
 */
public class PegOrder extends AbstractOrder {
    public PegOrder(Order order) {
        super(order);
    }

    @Override
    protected int getDirection() {
        return -1;
    }

    @Override
    public OrderEntryTypeDetails getOrderType() {
        return OrderEntry.detailsOf(OrderEntryType.STOP);
    }

    @Override
    protected AttachOrderTemplate createTemplate() {
        return new StopAttachOrderTemplate();
    }
}
