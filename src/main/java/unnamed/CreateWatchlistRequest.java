/*
 * Query builder that sends a WatchlistSnapshot: createSubscription picks the HistorySubscription
 * for the table id, and createVersion puts the snapshot on that subscription's
 * UpdateWatchlistRequestTO version.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

public class CreateWatchlistRequest extends AbstractQueryBuilder {
    /**
     * Set only in the constructor, so every request built here carries the same snapshot.
     */
    private WatchlistSnapshot snapshot;

    public CreateWatchlistRequest(ServiceContext context, LiveObjectStateListener stateListener, WatchlistSnapshot snapshot) {
        super(context, stateListener);
        this.snapshot = snapshot;
    }

    @Override
    protected LiveObject createSubscription(String tableId, RequestContext context) {
        return HistorySubscription.get(tableId, context);
    }

    @Override
    protected ChangeRequest createVersion(LiveObject model) {
        // The subscription's version must be an UpdateWatchlistRequestTO or this cast throws
        // ClassCastException; the snapshot goes on the returned object.
        UpdateWatchlistRequestTO version = (UpdateWatchlistRequestTO) model.copyVersion();
        version.setSnapshot(snapshot);
        return version;
    }


}
