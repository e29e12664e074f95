package unnamed;

import java.util.Hashtable;

/**
 * Implement this interface for adding event listeners
 */
public interface ListenerContract {

    void onEvent(String category, String action, UserType status);

    /**
     * EventTracker.send calls onBegin on every listener before any onEvent.
     */
    void onBegin();

    void onParamsEvent(String action, Hashtable params);
}
