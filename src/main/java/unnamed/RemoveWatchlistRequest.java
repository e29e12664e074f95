/*
 * Request that removes one watchlist by id. createSubscription gets the history subscription for
 * the table id. createVersion copies its version, treats it as a watchlist update and removes the
 * given id from it.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

public class RemoveWatchlistRequest extends AbstractQueryBuilder {
    private final int watchlistId;

    public RemoveWatchlistRequest(ServiceContext context, LiveObjectStateListener stateListener, int watchlistId) {
        super(context, stateListener);
        this.watchlistId = watchlistId;
    }

    @Override
    protected LiveObject createSubscription(String tableId, RequestContext context) {
        return HistorySubscription.get(tableId, context);
    }

    @Override
    protected ChangeRequest createVersion(LiveObject model) {
        UpdateWatchlistRequestTO version = (UpdateWatchlistRequestTO) model.copyVersion();
        // The int becomes a WatchlistIdTO only when the request is built.
        version.remove(WatchlistIdTO.create(watchlistId));
        return version;
    }


}
