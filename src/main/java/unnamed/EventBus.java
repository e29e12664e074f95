/*
 * Holds listeners by weak reference, in registration order, and offers each event to them one at a
 * time until one consumes it. An event posted with post that no listener consumes goes to the
 * parent, if one is set. Listeners that have been garbage-collected are dropped when dispatch or
 * unregister reaches them.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

public class EventBus implements Dispatcher {

    /**
     * Weak references mean the bus does not keep a listener alive; each registrant must be held
     * elsewhere.
     */
    private LinkedList<WeakReference<Listener>> listeners = new LinkedList<WeakReference<Listener>>();

    private Listener parent;

    @Override
    public void setParent(Listener parent) {
        this.parent = parent;
    }

    @Override
    public void register(Listener listener) {
        // Duplicates are kept: registering twice stores two entries, and unregister removes all
        // matching ones.
        listeners.offer(new WeakReference<>(listener));
    }

    @Override
    public void unregister(Listener listener) {
        for (Iterator<WeakReference<Listener>> iterator = listeners.iterator(); iterator.hasNext(); ) {
            Listener itemListener = iterator.next().get();
            if (itemListener == null || itemListener.equals(listener)) {
                iterator.remove();
            }
        }
    }

    @Override
    public void post(Visitable event) {
        if (event == null) {
            return;
        }

        // A null caller means no listener is skipped.
        if (!dispatch(null, event) && parent != null) {
            parent.handle(event);
        }
    }

    @Override
    public void dispatch(Visitable event) {
        post(event);
    }

    @Override
    public void clear() {
        listeners.clear();
    }

    @Override
    public boolean dispatch(Listener caller, Visitable event) {
        if (event == null) {
            return true;
        }

        boolean handled = false;
        Listener next;
        WeakReference<Listener> temp;
        // goes on while shouldContinue allows it; the result is the last listener's answer
        for (Iterator<WeakReference<Listener>> iterator = listeners.iterator(); iterator.hasNext() && shouldContinue(handled); ) {
            temp = iterator.next();
            if ((next = temp.get()) == null) {
                iterator.remove();
                continue;
            }
            if (next.equals(caller)) {
                // Resetting to false keeps the loop going past the caller. With listeners [caller]
                // only, the result is false; with [caller, B], it is whatever B returns.
                handled = false;
                continue;
            }
            handled = next.handle(event);
        }
        return handled;
    }

    public int size() {
        // Counts stored references, including those whose listener is gone but not yet removed.
        return listeners.size();
    }

    /**
     * A subclass returning true here sends each event to every listener, and the result is then
     * the last listener's answer.
     */
    protected boolean shouldContinue(boolean handled) {
        return !handled;
    }

}
