/*
 * A presenter variant that formats numbers with a DefaultNumberFormatter over a SuffixFormatter.
 * It handles only the four plain order event types, using trade-style renderers. Close-by events
 * get no factory, so renderItem writes nothing for them.
 */
package unnamed;

public class SimpleChartPresenter extends ChartPresenter {

    public SimpleChartPresenter(DataView view, EventsModel model,
                                ViewStateTracker connection,
                                OrderLabelProvider labels) {
        super(view, model, connection, labels);
    }

    @Override
    protected IndexLookup createRenderer() {
        return new DefaultNumberFormatter(new SuffixFormatter());
    }

    @Override
    protected RendererFactory selectRenderer(OrderLabelProvider labels, EventType eventType) {
        if (EventType.CANCELLED_ORDER_EVENT.equals(eventType) ||
                EventType.FILLED_ORDER_EVENT.equals(eventType) ||
                EventType.PLACED_ORDER_EVENT.equals(eventType) ||
                EventType.REJECTED_ORDER_EVENT.equals(eventType)) {

            // The TradeItemRenderer made here casts this formatter to SizeFormat when it formats
            // sizes.
            return new ExtendedRendererFactory(labels, renderer);
        }
        return null;
    }
}
