/*
 * A trade-style variant of ItemRenderer. It derives the side from the total computed by
 * OrderAmounts. It shows the filled price for filled orders and picks the displayed size by event
 * type. The size is written as an absolute value through the formatter viewed as a SizeFormat,
 * with the status label added only for quantity-in-currency instruments.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

public class TradeItemRenderer extends ItemRenderer {

    public TradeItemRenderer(OrderEventTO orderEvent, OrderLabelProvider labels, IndexLookup numberFormatter) {
        super(orderEvent, labels, numberFormatter);
    }

    @Override
    protected void appendSideLabel(final com.fenvetro.dxmarket.client.util.TextAppender out) {
        // The side comes from the computed total rather than the raw size. A total of zero or less
        // reads as sell.
        final long total = OrderAmounts.calculateTotal(order.getOrder());
        out.append(total > 0 ? labels.getBuyLabel() : labels.getSellLabel());
    }

    @Override
    protected void appendAmount(final com.fenvetro.dxmarket.client.util.TextAppender out) {

        final long price = order.getOrder().getPrice();
        // Orders with filled status show the filled price; all others show the order price.
        final long fillPrice = (order.getOrder().getStatus() == OrderStatusEnum.STATUS_FILLED)
                ? order.getOrder().getFilledPrice() : price;

        out.append(getNumberFormatter().formatIndex(fillPrice));
    }

    @Override
    protected void appendOrderDetail(final com.fenvetro.dxmarket.client.util.TextAppender out) {


        // Filled events show the filled size, placed events the computed total, and any other
        // event the order size.
        long size = EventType.FILLED_ORDER_EVENT.equals(order.getEventType())
                ? order.getOrder().getFilledSize()
                : EventType.PLACED_ORDER_EVENT.equals(order.getEventType())
                ? OrderAmounts.calculateTotal(order.getOrder())
                : order.getOrder().getSize();

        out.append(formatAmount(size,
                labels.getStatusLabel(order.getOrder().getAccountId()).toString(),
                order.getOrder().getInstrument()));
    }

    private String formatAmount(long size, String statusLabel, Instrument2 instrument) {
        // The number formatter must also implement SizeFormat, or the cast throws
        // ClassCastException. The absolute value drops the sign, leaving direction to the side
        // label.
        return new StringBuilder()
                .append(((SizeFormat) getNumberFormatter()).formatSize(DecimalValue.abs(size)))
                .append(instrument.isQtyInCurrency() ? " " + statusLabel : "")
                .toString();
    }
}
