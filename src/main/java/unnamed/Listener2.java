package unnamed;

/**
 * Receives each event a ListenerList fires.
 */
public interface Listener2 {

    void onEvent(Object event);
}
