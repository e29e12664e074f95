/*
 * Writes one order condition as text after a leading space. It fills a label-supplied format
 * pattern with the condition's formatted symbol, value, side label and market-field status label.
 * ItemRenderer creates one writer per render and hands it to the order's conditions.
 */
package unnamed;

public class FormattedFieldWriter implements ConditionVisitor {
    private final com.fenvetro.dxmarket.client.util.TextAppender out;
    private final SymbolNameFormatter formatter;
    private final IndexLookup numberFormatter;
    private final OrderLabelProvider labels;

    public FormattedFieldWriter(com.fenvetro.dxmarket.client.util.TextAppender out, SymbolNameFormatter formatter,
                                IndexLookup numberFormatter, OrderLabelProvider labels) {
        this.out = out;
        this.formatter = formatter;
        this.numberFormatter = numberFormatter;
        this.labels = labels;
    }

    @Override
    public void visit(OrderEditorMarketFieldCondition order) {
        // The shared INSTANCE condition writes nothing, not even the leading space.
        if (OrderEditorMarketFieldCondition.INSTANCE.equals(order))
            return;
        Instrument2 instrument = new Instrument2();
        instrument.setSymbol(order.getSymbol());
        String patter = labels.getDateFormat();
        out.append(" ");
        // String.format consumes the four arguments in pattern order. Extra arguments are ignored,
        // and a pattern asking for more throws MissingFormatArgumentException.
        out.append(String.format(patter, formatter.getFormattedSymbol(instrument),numberFormatter.formatIndex(order.getValue()),
                labels.getSideLabel(order.getDirection()), labels.getOrderStatusLabel(order.getMarketField())));
    }

}
