/*
 * A callback interface for incremental changes, a full reset, a loading indicator and errors.
 */
package unnamed;

/**
 * Receives list updates by row position; a change comes with a task that the listener cancels once
 * it has applied the change.
 */
public interface ListUpdateListener {

    void onItemsReset();

    void onLoadingChanged(boolean show);

    void onItemsRemoved(ElementSequence removed, Cancellable task);

    /**
     * An addition can come together with rows changed in the same update.
     */
    void onItemsAdded(ElementSequence added, ElementSequence changed, Cancellable task);

    void onError(ErrorDetails error);

}
