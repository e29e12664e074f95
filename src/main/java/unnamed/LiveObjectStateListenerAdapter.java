/*
 * Wraps a LiveObjectStateListener so that it can be registered where an EventReceiver is expected.
 * onEvent hands each StateNotifier to dispatchTo with the delegate, and the four listener methods
 * forward straight to it. Equality follows the delegate, so an adapter built later around the same
 * listener matches the registered one.
 */
package unnamed;

/**
 * объект делегирует обработку своих событий LiveObjectStateListener-у
 */

public class LiveObjectStateListenerAdapter implements EventReceiver, LiveObjectStateListener {
    /**
     * Set once in the constructor and never null afterwards; every forwarded call and the equality
     * check go through it.
     */
    private LiveObjectStateListener delegate;

    public LiveObjectStateListenerAdapter(LiveObjectStateListener delegate) {
        // Rejected here so equals can always dereference the delegate.
        if (delegate == null) {
            throw new NullPointerException();
        }
        this.delegate = delegate;
    }

    @Override
    public void becomeInactive(LiveObject subscription) {
        delegate.becomeInactive(subscription);
    }

    @Override
    public void becomeUpToDate(LiveObject subscription) {
        delegate.becomeUpToDate(subscription);
    }

    @Override
    public void becomeNotUpToDate(LiveObject subscription) {
        delegate.becomeNotUpToDate(subscription);
    }

    @Override
    public void dataChanged(LiveObject subscription) {
        delegate.dataChanged(subscription);
    }

    @Override
    public void onEvent(Object notifier) {
        // Only StateNotifier events can be dispatched; anything else throws.
        if (!(notifier instanceof StateNotifier)) {
            throw new IllegalArgumentException();
        }
        ((StateNotifier) notifier).dispatchTo(delegate);
    }

    @Override
    public boolean equals(Object obj) {
        // Equal to any adapter over an equal delegate, which is what lets
        // LiveObject.removeListener pass a fresh adapter.
        return obj != null && obj instanceof LiveObjectStateListenerAdapter && ((LiveObjectStateListenerAdapter) obj).delegate.equals(delegate);
    }
}
