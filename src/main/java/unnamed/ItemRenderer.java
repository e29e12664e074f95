/*
 * Writes one order event as a single text line. The parts, in order, are: event type label, side,
 * size, optional currency equivalent, instrument symbol, an optional " @ price", validity label,
 * ": ", order id and condition details. For rejected events with a non-default error, the error
 * label follows on a new line. Each append step is a protected method, so subclasses replace
 * single parts or the whole sequence through appendContent while sharing the label provider and
 * number formatter.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

public class ItemRenderer implements Renderer {
    /**
     * Formats the instrument symbol and is also passed to the FormattedFieldWriter, so both use
     * the same formatter.
     */
    private SymbolNameFormatter  tradeFormatter = new SymbolNameFormatter();
    protected final OrderEventTO order;
    protected final OrderLabelProvider labels;
    private final IndexLookup numberFormatter;

    public ItemRenderer(OrderEventTO order, OrderLabelProvider labels,
                        IndexLookup numberFormatter) {
        this.order = order;
        this.labels = labels;
        this.numberFormatter = numberFormatter;
    }

    @Override
    public void render(final com.fenvetro.dxmarket.client.util.TextAppender out) {
        appendContent(out);
    }

    protected void appendContent(final com.fenvetro.dxmarket.client.util.TextAppender out) {
        appendOrderType(out);
        appendSpace(out);
        appendSideLabel(out);
        appendSpace(out);
        appendOrderDetail(out);
        if (order.getOrder().getInstrument().isQtyInCurrency()) {
            appendEquivalentAmount(out);
        }
        appendSpace(out);
        appendTradeTime(out);

        // The && binds tighter than ||, so the price shows for non-market orders unless the event
        // is a rejection, and always for fills. Example: a placed market order shows no price,
        // while a filled market order does.
        if (!order.getOrder().getType().equals(OrderTypeEnum.MARKET) && !order.getEventType().equals(EventType.REJECTED_ORDER_EVENT)
                || order.getEventType().equals(EventType.FILLED_ORDER_EVENT)) {
            appendAtSeparator(out);
            appendAmount(out);
        }
        appendSpace(out);
        appendStatus(out);
        appendSeparator(out);
        appendPrice(out);
        appendDetails(out);
        // The error label goes on its own line only for rejections that carry a non-default error.
        if (order.getEventType().equals(EventType.REJECTED_ORDER_EVENT) && !order.getError().isDefault()) {
            appendNewline(out);
            appendValidity(out);
        }
    }

    private void appendNewline(com.fenvetro.dxmarket.client.util.TextAppender out) {

        out.append("\n");
    }

    protected void appendSpace(final com.fenvetro.dxmarket.client.util.TextAppender out) {
        out.append(" ");
    }

    protected void appendSeparator(final com.fenvetro.dxmarket.client.util.TextAppender out) {
        out.append(": ");
    }

    protected void appendAtSeparator(final com.fenvetro.dxmarket.client.util.TextAppender out) {
        out.append(" @ ");
    }

    protected void appendPrice(final com.fenvetro.dxmarket.client.util.TextAppender out) {
        out.append(order.getOrder().getOrderId());
    }

    protected void appendSideLabel(final com.fenvetro.dxmarket.client.util.TextAppender out) {
        // A positive size means buy; zero or negative means sell.
        out.append(order.getOrder().getSize() > 0 ? labels.getBuyLabel() : labels.getSellLabel());
    }

    protected void appendOrderDetail(final com.fenvetro.dxmarket.client.util.TextAppender out) {

        out.append(OrderSizeFormatter.format(order.getOrder().getSize(),
                labels.getStatusLabel(order.getOrder().getAccountId()).toString(),
                order.getOrder().getInstrument()));
    }

    protected void appendEquivalentAmount(final com.fenvetro.dxmarket.client.util.TextAppender out) {

        // The multiplier is passed together with a decimal 1 through LongFallback.orElse and then
        // converted to double.
        final double mult = DecimalValue.toDouble(LongFallback.orElse(
                order.getOrder().getInstrument().getMultiplier(),
                DecimalValue.fromDouble(1d)));

        final int pp = order.getOrder().getInstrument().getPrecision();

        out.append(" / ");
        // Writes the reciprocal of the multiplier at the instrument's precision. For example,
        // multiplier 4 with precision 2 gives 0.25, producing " / 0.25 of ".
        out.append(numberFormatter.formatIndex(DecimalValue.fromDoubleWithPrecision(1.d / mult, pp, pp)));
        out.append(" of ");
    }

    protected void appendAmount(final com.fenvetro.dxmarket.client.util.TextAppender out) {
        out.append(numberFormatter.formatIndex(order.getOrder().getPrice()));
    }

    protected void appendStatus(final com.fenvetro.dxmarket.client.util.TextAppender out) {
        out.append(labels.getValidityLabel(order.getOrder()));
    }

    protected void appendTradeTime(final com.fenvetro.dxmarket.client.util.TextAppender out) {
        out.append(tradeFormatter.getFormattedSymbol(order.getOrder().getInstrument()));
    }

    protected void appendOrderType(com.fenvetro.dxmarket.client.util.TextAppender out) {
        out.append(labels.getOrderTypeLabel(order.getEventType()));
    }

    protected void appendValidity(com.fenvetro.dxmarket.client.util.TextAppender out) {
        out.append(labels.getOrderLabel(order.getError()));
    }

    protected void appendDetails(com.fenvetro.dxmarket.client.util.TextAppender out) {
        // Conditions accept the writer as a visitor, and each visited condition appends its own
        // text to out.
        FormattedFieldWriter fieldWriter = new FormattedFieldWriter(out, tradeFormatter, numberFormatter, labels);
        order.getOrder().getConditions().accept(fieldWriter);
    }

    /**
     * Lets subclasses reach the private formatter field.
     */
    protected IndexLookup getNumberFormatter() {
        return numberFormatter;
    }

}
