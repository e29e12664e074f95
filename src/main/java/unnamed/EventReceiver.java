/*
 * The event arrives as a plain Object, so each receiver checks or casts its type itself.
 */
package unnamed;

/**
 * Receives each event a ListenerList fires.
 */
public interface EventReceiver {

    void onEvent(Object event);
}
