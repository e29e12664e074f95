/*
 * Creates a DetailedItemRenderer for each event with the stored labels and number formatter.
 * Events that are not OrderEventTO fail the cast with ClassCastException.
 */
package unnamed;

public class DetailedRendererFactory implements RendererFactory {
    public final OrderLabelProvider labels;
    private final IndexLookup numberFormatter;

    public DetailedRendererFactory(OrderLabelProvider labels, IndexLookup numberFormatter) {
        this.labels = labels;
        this.numberFormatter = numberFormatter;
    }

    @Override
    public Renderer create(Event2 event) {
        return new DetailedItemRenderer((OrderEventTO)event, labels, numberFormatter);
    }
}
