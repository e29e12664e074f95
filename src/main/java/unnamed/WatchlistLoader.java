/*
 * Finds a watchlist other than an ignored one and hands it to a callback, waiting for the model to
 * load when none is available yet. load checks pending items first when the configuration prefers
 * them, then active items. If neither has a candidate, it stores the callback and the ignored
 * watchlist, registers itself as a listener and submits the model. dataChanged clears that stored
 * state and runs load again, which either answers or waits for the next change.
 */
package unnamed;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.mobtr.api.ElementList;

public class WatchlistLoader implements LiveObjectStateListener {

    private final DXMarketApplication app;
    /**
     * Holds the callback of the load that is waiting, or EMPTY when none is. A second load that
     * also waits replaces the first one's callback.
     */
    private ResultCallback pendingCallback = ResultCallback.EMPTY;
    private WatchlistTO pendingIgnoredWatchlist;

    public interface ResultCallback {
        void onResult(WatchlistTO watchlist);

        ResultCallback EMPTY = new ResultCallback() {
            @Override
            public void onResult(WatchlistTO watchlist) {
            }
        };
    }

    public WatchlistLoader(DXMarketApplication app) {
        this.app = app;
    }

    public void load(WatchlistsSubscription model, WatchlistTO ignoredWatchlist, ResultCallback callback) {
        if (app.getConfiguration().isPendingItemsPreferred()) {
            WatchlistTO pendingWatchlist = findFirstOther(model.getPendingItems(), ignoredWatchlist);
            if (pendingWatchlist != null) {
                callback.onResult(pendingWatchlist);
                return;
            }
        }

        WatchlistTO activeWatchlist = findFirstOther(model.getActiveItems(), ignoredWatchlist);
        if (activeWatchlist != null) {
            callback.onResult(activeWatchlist);
            return;
        }

        pendingCallback = callback;
        pendingIgnoredWatchlist = ignoredWatchlist;
        model.addListener(this);
        model.submit();
    }

    private WatchlistTO findFirstOther(ElementList watchlists, WatchlistTO ignoredWatchlist) {
        // Returns the first element not equal to ignoredWatchlist, or simply the first element
        // when it is null. For example, [A, B] ignoring A gives B; an empty list, or one holding
        // only A, gives null.
        for (int i = 0; i < watchlists.size(); i++) {
            WatchlistTO watchlist = (WatchlistTO) watchlists.get(i);
            if (ignoredWatchlist == null || !ignoredWatchlist.equals(watchlist)) {
                return watchlist;
            }
        }
        return null;
    }

    @Override
    public void dataChanged(LiveObject model) {
        // The listener is removed before reloading, so a load that has to wait again registers
        // afresh.
        model.removeListener(this);
        ResultCallback callback = this.pendingCallback;
        WatchlistTO ignoredWatchlist = this.pendingIgnoredWatchlist;
        pendingCallback = ResultCallback.EMPTY;
        pendingIgnoredWatchlist = null;
        // The ignored watchlist is kept on reload, so it is still skipped now.
        load((WatchlistsSubscription) model, ignoredWatchlist, callback);
    }

    @Override
    public void becomeInactive(LiveObject model) {
    }

    @Override
    public void becomeNotUpToDate(LiveObject model) {
    }

    @Override
    public void becomeUpToDate(LiveObject model) {
    }
}
