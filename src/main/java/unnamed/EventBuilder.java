/*
 * Collects string parameters for one analytics event and, on send, passes the event's name and the
 * whole table to sender.sendParams. Each add or put returns this, so calls chain.
 */
package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;

import java.util.Hashtable;

public class EventBuilder {
    private final AnalyticsEventType event;
    private final NavigationRequests sender;
    /**
     * Hashtable rejects null keys and values with NullPointerException; putting a key again
     * replaces its value, and send may run more than once on the same table.
     */
    private final Hashtable params;

    public EventBuilder(AnalyticsEventType event, NavigationRequests sender) {
        this.event = event;
        this.sender = sender;
        params = new Hashtable();
    }

    public EventBuilder addParam(ParamType paramType, BaseEnum value) {
        return putParam(paramType.getName(), value.getName());
    }

    public EventBuilder addParam(ParamType paramType, String value) {
        return putParam(paramType.getName(), value);
    }

    public EventBuilder putParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public void send() {
        sender.sendParams(event.getName(), params);
    }
}
