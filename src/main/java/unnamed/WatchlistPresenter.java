/*
 * Mediates between the watchlists subscription and a WatchlistView. Subscription changes are
 * diffed into two lists: pending items into the primary list and active items into the secondary
 * one. Each diff callback replaces the matching list and forwards the indices to the view. Remove,
 * duplicate and rename send requests inside a batch; while any batch is open, data and up-to-date
 * changes from the model are ignored. The request's BatchEndListener closes the batch when its
 * state resets.
 */
package unnamed;

import com.fenvetro.dxmarket.client.util.Preconditions;

import java.util.List;

public class WatchlistPresenter implements DiffToolListener, LiveObjectStateListener {
    /**
     * Routes DiffToolListener callbacks: 1 for the primary list, 2 for the secondary list, and 0
     * drops them; it is set only around a diff or a local removal, then reset to 0.
     */
    private int updateTarget = 0;

    private final WatchlistView view;
    private final WatchlistsSubscription model;
    private final WatchlistRequestFactory requestFactory;
    private final DiffToolFactory diffFactory;

    /**
     * Count of open batches; beginBatch and endBatch must pair, and any value above zero
     * suppresses model updates.
     */
    private int updateDepth;

    private List items = new ArrayFilterList();
    private List secondaryItems = new ArrayFilterList();

    public WatchlistPresenter(WatchlistsSubscription model,
                              WatchlistView view, SessionFactory connector) {
        this(model, view, new WatchlistRequestFactoryImpl(connector), new DiffAdapterFactory());
    }

    WatchlistPresenter(WatchlistsSubscription model,
                       WatchlistView view,
                       WatchlistRequestFactory requestFactory, DiffToolFactory diffFactory) {
        this.view = view;
        this.model = model;
        this.requestFactory = requestFactory;
        this.diffFactory = diffFactory;
    }

    public void refresh() {
        model.addListener(this);
        // An up-to-date model is pushed right away through the same dataChanged path the listeners
        // use.
        if (model.isUpToDate()) {
            dataChanged(model);
        } else {
            view.onNotUpToDate();
        }
    }

    public void unsubscribe() {
        model.removeListener(this);
    }

    public boolean removeItem(int watchlistId) {
        int removeIndex = indexOfWatchlist(watchlistId);
        // The item is removed locally and shown as removed before the server request starts; an
        // unknown id returns false and sends nothing.
        if (removeIndex >= 0) {
            items.remove(removeIndex);
            updateTarget = 1;
            // Target 1 makes onItemsRemoved treat this as a primary-list change, and newItems is
            // the already shortened list.
            onItemsRemoved(singletonList(removeIndex), items);
            updateTarget = 0;
            // The batch keeps model data from redrawing the lists until the request's listener
            // resets.
            beginBatch();
            // One listener serves as both state listener and disconnect listener; its resetState closes
            // this batch.
            BatchEndListener stateListener = new BatchEndListener(this);
            RemoveWatchlistRequest request = requestFactory.createRemoveRequest(stateListener, stateListener, watchlistId);
            request.start();
            return true;
        }
        return false;
    }

    private ArrayFilterList singletonList(int removeIndex) {
        ArrayFilterList list = new ArrayFilterList();
        list.add(removeIndex);
        return list;
    }

    private int indexOfWatchlist(int watchlistId) {
        for (int i = 0; i < items.size(); i++) {
            // Matches the inner identifier's int, and the first match wins.
            if (((WatchlistTO) items.get(i)).getIdentifier().getIdentifier() == watchlistId) {
                return i;
            }
        }
        return -1;
    }

    public void duplicateWatchlist(WatchlistIdTO watchlistIdTO) {
        Preconditions.checkNotNull(watchlistIdTO, "watchlistIdTO cannot be null");
        beginBatch();
        BatchEndListener stateListener = new BatchEndListener(this);
        DuplicateWatchlistRequest request = requestFactory
                .createDuplicateRequest(stateListener, stateListener, watchlistIdTO);
        request.start();
    }

    public void renameWatchlist(WatchlistIdTO watchlistIdTO, String newName) {
        Preconditions.checkNotNull(newName, "New watchlist name cannot be null");
        Preconditions.checkNotNull(watchlistIdTO, "watchlistIdTO cannot be null");
        // The null checks run before the empty check, and any failure throws before a batch is
        // opened.
        Preconditions.checkNotEmpty(newName, "New watchlist name cannot be empty");
        beginBatch();
        BatchEndListener stateListener = new BatchEndListener(this);
        RenameWatchlistRequest request = requestFactory
                .createRenameRequest(stateListener, stateListener, watchlistIdTO, newName);
        request.start();
    }

    @Override
    public void becomeUpToDate(LiveObject abstractAccountViewModel) {
        if (!isBatching()) {
            view.onUpToDate();
        }
    }

    @Override
    public void becomeNotUpToDate(LiveObject abstractAccountViewModel) {
        if (!isBatching()) {
            view.onNotUpToDate();
        }
    }

    @Override
    public void becomeInactive(LiveObject abstractAccountViewModel) {

    }

    @Override
    public void dataChanged(LiveObject abstractAccountViewModel) {
        if (!isBatching()) {
            WatchlistsSubscription subscription = (WatchlistsSubscription) abstractAccountViewModel;
            // Example: a pending item added by the model reaches onItemsAdded with target 1, which
            // replaces items and calls the view with isSecondary false; active items follow with
            // target 2.
            updateTarget = 1;
            DiffSynchronizer filterUsers = diffFactory.createDiffTool(this, items);
            filterUsers.applyChanges(subscription.getPendingItems());
            updateTarget = 2;
            DiffSynchronizer filterGroups = diffFactory.createDiffTool(this, secondaryItems);
            filterGroups.applyChanges(subscription.getActiveItems());
            updateTarget = 0;
        }
    }

    private void beginBatch() {
        ++updateDepth;
    }

    void endBatch() {
        // Only the outermost batch end writes a copy of the model version back into the model,
        // while nested ends just decrement; the depth still counts this batch during that call.
        if (updateDepth == 1) {
            model.setVersion(model.copyVersion());
        }
        --updateDepth;
    }

    private boolean isBatching() {
        return updateDepth > 0;
    }

    @Override
    public void onItemsAdded(List indices, List newItems) {
        if (1 == updateTarget) {
            // The diff's new list replaces the field, so getItems returns what the view was last
            // told.
            items = newItems;
            view.onItemsAdded(indices, newItems, false);
        } else if (2 == updateTarget) {
            secondaryItems = newItems;
            view.onItemsAdded(indices, newItems, true);
        }
    }

    @Override
    public void onItemsRemoved(List indices, List newItems) {
        if (1 == updateTarget) {
            items = newItems;
            view.onItemsRemoved(indices, newItems, false);
        } else if (2 == updateTarget) {
            secondaryItems = newItems;
            view.onItemsRemoved(indices, newItems, true);
        }
    }

    @Override
    public void onItemsChanged(List indices, List newItems) {
        if (1 == updateTarget) {
            items = newItems;
            view.onItemsChanged(indices, newItems, false);
        } else if (2 == updateTarget) {
            secondaryItems = newItems;
            view.onItemsChanged(indices, newItems, true);
        }
    }

    public List getItems(boolean isSecondary) {
        // Returns the presenter's current list object itself, not a copy.
        return isSecondary ? secondaryItems : items;
    }


}
