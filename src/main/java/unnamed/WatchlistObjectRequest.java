package unnamed;

import com.fenvetro.dxmarket.client.ui.watchlist.WatchlistRequest;
import com.fenvetro.mobtr.api.ElementList;

/**
 * Updates the watchlist with this object's identifier using the existing watchlists.
 */
public class WatchlistObjectRequest extends WatchlistRequest {
    private final WatchlistTO watchlist;

    public WatchlistObjectRequest(WatchlistRequestFactory requestFactory, WatchlistTO watchlist) {
        super(requestFactory);
        this.watchlist = watchlist;
    }

    @Override
    protected void sendRequest(Transport transport, RequestResultListener executor, WatchlistRequestFactory requestFactory, ElementList existingWatchlists) {
        requestFactory.updateWatchlist(transport, executor, watchlist.getIdentifier(), existingWatchlists).send();
    }
}
