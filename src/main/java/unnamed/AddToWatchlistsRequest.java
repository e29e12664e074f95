/*
 * Turns two element lists, instruments and watchlist ids, into a change request for a profile
 * subscription. The base builder asks createSubscription for the subscription of a table id.
 * createVersion then takes that subscription's copyVersion result, loads both lists into it
 * through update and returns it.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ElementList;

public class AddToWatchlistsRequest extends AbstractQueryBuilder {
    private final ElementList watchlistIds;
    private final ElementList instruments;

    /**
     * Arguments come instruments then watchlistIds and reach update in that order.
     */
    public AddToWatchlistsRequest(ServiceContext context, LiveObjectStateListener stateListener, ElementList instruments, ElementList watchlistIds) {
        super(context, stateListener);
        this.instruments = instruments;
        this.watchlistIds = watchlistIds;
    }

    @Override
    protected LiveObject createSubscription(String tableId, RequestContext context) {
        // Unlike the other requests, this one uses ProfileSubscription, whose version must be an
        // UpdateMultipleWatchlistsRequest.
        return ProfileSubscription.get(tableId, context);
    }

    @Override
    protected ChangeRequest createVersion(LiveObject model) {
        UpdateMultipleWatchlistsRequest version = (UpdateMultipleWatchlistsRequest) model.copyVersion();
        version.update(instruments, watchlistIds);
        return version;
    }


}
