package unnamed;

/**
 * Receives list updates by row position; a change comes with a task that the listener cancels once
 * it has applied the change.
 */
public interface ListUpdateListener {

    void onItemsReset();

    void onLoadingChanged(boolean show);

    void onItemsRemoved(FilterList2 removed, Cancellable task);

    void onItemsAdded(FilterList2 added, FilterList2 changed, Cancellable task);

    void onError(ErrorDetails error);

}
