package unnamed;

/**
 * Builds DetailedItemRenderer for close-by order events.
 */
public class DetailedRendererFactory implements RendererFactory {
    public final LabelProvider2 labels;
    private final IndexLookup numberFormatter;

    public DetailedRendererFactory(LabelProvider2 labels, IndexLookup numberFormatter) {
        this.labels = labels;
        this.numberFormatter = numberFormatter;
    }

    @Override
    public Renderer create(Event2 event) {
        // Throws ClassCastException if event is not an OrderEventTO.
        return new DetailedItemRenderer((OrderEventTO)event, labels, numberFormatter);
    }
}
