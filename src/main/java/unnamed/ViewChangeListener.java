package unnamed;

/**
 * Receives view updates, with a task to cancel the work.
 */
public interface ViewChangeListener {

    void onReset();

    void onLoadingChanged(boolean show);

    void onInserted(FilterList2 items, Cancellable task);

    void onReplaced(FilterList2 oldItems,FilterList2 newItems, Cancellable task);

    void onSelected(ErrorDetails error);

}
