/*
 * Collects event batches from an EventsModel into a growing buffer and passes each newly appended
 * slice to a DataView. After each batch it moves the model's fromTime to the last event time, so
 * the next batch continues from there. It also listens to a connection tracker and clears both the
 * buffer and the view whenever the connection is down. Separately, renderItem writes a single
 * order event as text, using a renderer factory chosen from the event type.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

public class ChartPresenter implements StateListener, LiveObjectStateListener {
    private final DataView view;
    private final ViewStateTracker connection;
    private final EventsModel model;
    private final OrderLabelProvider labels;
    private final ElementList dataBuffer = new ElementList();
    /**
     * Set through the overridable createRenderer before the constructor body runs. In a subclass
     * this call happens before the subclass's own fields are assigned, so an override must not
     * rely on them. Every factory made by selectRenderer shares this instance.
     */
    protected final IndexLookup renderer = createRenderer();


    public ChartPresenter(DataView view, EventsModel model, ViewStateTracker connection,
                          OrderLabelProvider labels) {
        this.connection = connection;
        connection.addListener(this);
        this.view = view;
        this.labels = labels;
        this.model = model;
        // The model's fromTime starts at the view's start time and is then moved forward by
        // dataChanged.
        model.setFromTime(view.getStartTime());
        model.addListener(this);
    }

    @Override
    public void dataChanged(LiveObject model) {
        final EventsResponseTO response = this.model.getResponse();

        final ElementList source = response.getEvents();
        // An empty batch returns before fromTime is updated, so the model keeps its previous
        // starting point.
        if (source.size() == 0) return;

        final long lastEventTime = response.getLastEventTime();
        // The old buffer size marks where the new events begin. For example, 5 buffered plus 3 new
        // gives start 5, and the view receives all 8 items but only needs to handle indices 5 to
        // 7.
        final int start = dataBuffer.size();
        dataBuffer.addAll(source);
        view.appendData(dataBuffer, start, lastEventTime);

        this.model.setFromTime(lastEventTime);
    }

    @Override
    public void becomeInactive(LiveObject model) {
    }

    @Override
    public void becomeNotUpToDate(LiveObject model) {
    }

    @Override
    public void becomeUpToDate(LiveObject model) {
    }

    @Override
    public void stateChanged(int oldState, int newState) {
        // This runs on every state change, not only on a transition to disconnected, so repeated
        // disconnected notifications clear again.
        if (!connection.isConnected()) {
            dataBuffer.clear();
            view.clear();
        }
    }

    public void renderItem(com.fenvetro.dxmarket.client.util.TextAppender out, Event2 event) {
        final RendererFactory factory = selectRenderer(labels, event.getEventType());
        // Event types without a factory write nothing to out.
        if (factory != null) {
            final Renderer itemRenderer = factory.create(event);
            itemRenderer.render(out);
        }
    }

    protected IndexLookup createRenderer() {
        return new PriceFormat();
    }

    /**
     * Plain cancelled, filled, placed and rejected order events get BasicRendererFactory. The four
     * close-by variants get DetailedRendererFactory, and every other type returns null. A new
     * factory is built on each call.
     */
    protected RendererFactory selectRenderer(OrderLabelProvider labels, EventType eventType) {
        if (EventType.CANCELLED_ORDER_EVENT.equals(eventType) ||
                EventType.FILLED_ORDER_EVENT.equals(eventType) ||
                EventType.PLACED_ORDER_EVENT.equals(eventType) ||
                EventType.REJECTED_ORDER_EVENT.equals(eventType)) {

            return new BasicRendererFactory(labels, renderer);

        } else if (EventType.CANCELLED_CLOSE_BY_ORDER_EVENT.equals(eventType) ||
                EventType.FILLED_CLOSE_BY_ORDER_EVENT.equals(eventType) ||
                EventType.PLACED_CLOSE_BY_ORDER_EVENT.equals(eventType) ||
                EventType.REJECTED_CLOSE_BY_ORDER_EVENT.equals(eventType)) {

            return new DetailedRendererFactory(labels, renderer);
        }
        return null;
    }

}
