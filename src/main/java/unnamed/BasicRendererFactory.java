/*
 * Creates an ItemRenderer for each event with the label provider and number formatter given at
 * construction. The event is cast to OrderEventTO, so any other event type throws
 * ClassCastException.
 */
package unnamed;

public class BasicRendererFactory implements RendererFactory {
    public final OrderLabelProvider labels;
    private final IndexLookup numberFormatter;

    public BasicRendererFactory(OrderLabelProvider labels, IndexLookup numberFormatter) {
        this.labels = labels;
        this.numberFormatter = numberFormatter;
    }

    @Override
    public Renderer create(Event2 event) {
        return new ItemRenderer((OrderEventTO)event, labels, numberFormatter);
    }
}
