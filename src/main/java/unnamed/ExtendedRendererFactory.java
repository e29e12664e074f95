/*
 * Creates a TradeItemRenderer for each event. It keeps its own reference to the formatter because
 * the superclass field is private. Non-OrderEventTO events fail the cast.
 */
package unnamed;

public class ExtendedRendererFactory extends BasicRendererFactory {
    private final IndexLookup numberFormatter;

    public ExtendedRendererFactory(OrderLabelProvider labels, IndexLookup numberFormatter) {
        super(labels, numberFormatter);
        this.numberFormatter = numberFormatter;
    }

    @Override
    public Renderer create(Event2 event) {
        return new TradeItemRenderer((OrderEventTO)event, labels, numberFormatter);
    }
}
