/*
 * Fans events out to the listeners in list order, reading the list by index on each loop. send
 * first calls onBegin on every listener and only then onEvent on every one, through
 * notifyListeners, which also records the last category and action for subclasses. sendParams
 * skips onBegin. Each element is cast to ListenerContract, so anything else in the list throws
 * ClassCastException.
 */
package unnamed;

import java.util.Hashtable;

public class EventTracker {
    // Tracker without listeners, does no action
    public static final EventTracker DEFAULT_INSTANCE = new EventTracker(new ArrayFilterList(0));

    private ArrayFilterList listeners;

    private String category;
    private String action;

    public EventTracker(ArrayFilterList listeners) {
        this.listeners = listeners;
    }

    /**
     * Takes action before category, but listeners receive onEvent(category, action, status).
     */
    public void send(String action, String category, UserType status) {
        for(int i = 0; i < listeners.size(); i++) {
            ListenerContract listener = (ListenerContract) listeners.get(i);
            listener.onBegin();
        }

        notifyListeners(action, category, status);
    }

    protected void notifyListeners(String action, String category, UserType status) {
        this.category = category;
        this.action = action;

        for(int i = 0; i < listeners.size(); i++) {
            ListenerContract listener = (ListenerContract) listeners.get(i);
            listener.onEvent(category, action, status);
        }
    }

    public void sendParams(String action, Hashtable params) {
        for(int i = 0; i < listeners.size(); i++) {
            ListenerContract listener = (ListenerContract) listeners.get(i);
            listener.onParamsEvent(action, params);
        }
    }

    protected String getCategory() {
        return category;
    }

    protected String getAction() {
        return action;
    }
}
