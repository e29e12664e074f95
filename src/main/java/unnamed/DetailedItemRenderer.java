/*
 * Renders a close-by order event as one line. It differs from ItemRenderer in three ways: the
 * order id follows the type label, the " @ " price is always written, and a none label plus the
 * position code end the line instead of status, order id and conditions.
 */
package unnamed;

public class DetailedItemRenderer extends ItemRenderer {

    public DetailedItemRenderer(OrderEventTO orderEvent, OrderLabelProvider labels, IndexLookup numberFormatter) {
        super(orderEvent, labels, numberFormatter);
    }

    @Override
    protected void appendContent(com.fenvetro.dxmarket.client.util.TextAppender out) {
        appendOrderType(out);
        appendSpace(out);
        out.append(order.getOrder().getOrderId());
        appendSpace(out);
        appendSideLabel(out);
        appendSpace(out);
        appendOrderDetail(out);
        // Equivalent amount is written only for instruments whose quantity is in currency, the
        // same as in ItemRenderer.
        if (order.getOrder().getInstrument().isQtyInCurrency()) {
            appendEquivalentAmount(out);
        }
        appendSpace(out);
        appendTradeTime(out);
        appendAtSeparator(out);
        // Unlike the base class, this runs for every order type and event, including market and
        // rejected orders.
        appendAmount(out);
        appendSpace(out);
        appendNoneLabel(out);
        appendSpace(out);
        out.append(order.getPositionCode());
    }

    protected void appendNoneLabel(com.fenvetro.dxmarket.client.util.TextAppender out) {
        out.append(labels.getNoneLabel());
    }
}
