/*
 * Registry of live subscriptions keyed by id that also holds at most one change listener and
 * pushes it into every registered subscription. Registering a subscription, or setting the
 * listener, gives it the current listener and then triggers notifyChangeListener, so it is
 * dispatched at once when a listener exists. While no listener is set the registry reports itself
 * suspended.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * {@link RequestContext} keeps the registered subscriptions by their id.
 */
public final class RequestContext {

    private static final RequestContext instance = new RequestContext();
    private final Hashtable subscriptions = new Hashtable();
    private EventHandler changeListener;

    public LiveObject getSubscription(String id) {
        return (LiveObject) subscriptions.get(id);
    }

    public void register(LiveObject view) {
        // The listener is set before the put and the notify, so the notify uses the current
        // listener, which is null if none has been set yet.
        view.setChangeListener(changeListener);
        // A second subscription with the same id replaces the first in the table; the replaced one
        // keeps its listener.
        subscriptions.put(view.getId(), view);
        // then refresh, if there is change listener the view will be immidiately dispatched
        view.notifyChangeListener();
    }

    /**
     * An unknown id removes nothing and changes nothing.
     */
    public void unregister(String id) {
        LiveObject view = (LiveObject) subscriptions.remove(id);
        if (view != null) {
            view.setChangeListener(null);
        }
    }

    public Vector getAllSubscriptions() {
        // The copy lets callers such as loadAll iterate while the table itself changes.
        Vector result = new Vector(subscriptions.size());
        for (Enumeration e = subscriptions.elements(); e.hasMoreElements(); ) {
            result.addElement(e.nextElement());
        }
        return result;
    }

    public void setChangeListener(EventHandler eventHandler) {
        // Only one listener may be set at a time: to replace it, clear it with null first. Passing
        // null is always accepted, and a non-null listener throws only while another is already
        // set.
        if (changeListener != null && eventHandler != null) {
            throw new IllegalStateException("Change request listner is already set -- it can be only one in the system!");
        }
        changeListener = eventHandler;

        for (Enumeration e = subscriptions.elements(); e.hasMoreElements(); ) {
            LiveObject subscription = (LiveObject) e.nextElement();
            if (subscription == null) {
                continue;
            }
            subscription.setChangeListener(eventHandler);
        }

        // The refresh runs even when the listener is being cleared to null.
        refreshAll(); // trigger all listeners

        if (eventHandler != null) {
            // then refresh all connections, they will be immediately dispatched
            for (Enumeration e = subscriptions.elements(); e.hasMoreElements(); ) {
                LiveObject subscription = (LiveObject) e.nextElement();
                if (subscription == null) {
                    continue;
                }
                subscription.notifyChangeListener();
            }
        }

    }

    /**
     * Suspended while no dispatcher listens for changes: nothing would carry the requests.
     */
    public boolean isSuspended() {
        return changeListener == null;
    }

    public void refreshAll() {
        for (Enumeration e = subscriptions.elements(); e.hasMoreElements(); ) {
            LiveObject subscription = (LiveObject) e.nextElement();
            if (subscription == null) {
                continue;
            }
            subscription.refresh();
        }
    }

    /**
     * An empty registry counts as ready, and one subscription without a valid version makes the
     * result false.
     */
    public boolean allReady() {
        for (Enumeration e = subscriptions.elements(); e.hasMoreElements(); ) {
            LiveObject subscription = (LiveObject) e.nextElement();
            if (subscription != null && !subscription.getVersion().isValid()) {
                return false;
            }
        }
        return true;
    }

    public void loadAll(CacheStorer cache) {
        Vector subscriptions = getAllSubscriptions();
        for (int i = 0; i < subscriptions.size(); i++) {
            LiveObject subscription = (LiveObject) subscriptions.elementAt(i);
            subscription.loadFromStore(cache);
        }
    }
}
