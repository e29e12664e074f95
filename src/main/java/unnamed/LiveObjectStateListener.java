/*
 * Callback for a subscription's state changes and data updates; each method receives the
 * LiveObject that changed.
 */
package unnamed;

/**
 * Receives state changes of a subscription; StateNotifier picks the method by event code.
 */
public interface LiveObjectStateListener {
    void becomeInactive(LiveObject subscription);

    void becomeUpToDate(LiveObject subscription);

    void becomeNotUpToDate(LiveObject subscription);

    void dataChanged(LiveObject subscription);
}
