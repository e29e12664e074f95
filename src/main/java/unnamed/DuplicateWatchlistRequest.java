/*
 * Duplicates a watchlist by subscribing to the table's HistorySubscription. The version it sends
 * is a copy of that subscription's version, with duplicate applied for the given watchlist id.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

public class DuplicateWatchlistRequest extends AbstractQueryBuilder {
    /**
     * Id handed to duplicate on every version this builder creates; fixed for the builder's
     * lifetime.
     */
    private final WatchlistIdTO watchlistIdTO;

    public DuplicateWatchlistRequest(ServiceContext context, LiveObjectStateListener stateListener, WatchlistIdTO watchlistIdTO) {
        super(context, stateListener);
        this.watchlistIdTO = watchlistIdTO;
    }

    @Override
    protected LiveObject createSubscription(String tableId, RequestContext context) {
        return HistorySubscription.get(tableId, context);
    }

    @Override
    protected ChangeRequest createVersion(LiveObject model) {
        // A HistorySubscription version must be an UpdateWatchlistRequestTO here too, or the cast
        // throws ClassCastException.
        UpdateWatchlistRequestTO version = (UpdateWatchlistRequestTO) model.copyVersion();
        version.duplicate(watchlistIdTO);
        return version;
    }


}
