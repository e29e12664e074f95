/*
 * One EventsModel per RequestContext, looked up and registered under the Events key. setFromTime
 * moves the paging point by editing a copy of the current request and setting that copy as the new
 * version.
 */
package unnamed;

/**
 * Order events subscription behind the events chart: each response is a page of events from the
 * requested time on.
 */
public class EventsModel extends BaseItem {

    private static final String KEY = "Events";

    /**
     * One instance per context; the first call creates and registers it.
     */
    public static EventsModel create(RequestContext context) {
        EventsModel model = (EventsModel) context.getSubscription(KEY);
        if (model == null) {
            model = new EventsModel(KEY);
            context.register(model);
        }
        return model;
    }

    private EventsModel(String key) {
        super(key, new EventsResponseTO());
    }

    public EventsResponseTO getResponse() {
        return (EventsResponseTO) getRecord();
    }

    /**
     * Asks for the events after the given time.
     */
    public void setFromTime(long time) {
        // Every other request field carries over from the current version; only the last timestamp
        // changes.
        EventsRequest request = (EventsRequest) copyVersion();
        request.setLastTimeStamp(time);
        setVersion(request);
    }
}
