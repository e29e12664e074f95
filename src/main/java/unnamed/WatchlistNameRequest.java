package unnamed;

import com.fenvetro.dxmarket.client.ui.watchlist.WatchlistRequest;
import com.fenvetro.mobtr.api.ElementList;

/**
 * Creates a new watchlist with the given name from the existing watchlists.
 */
public class WatchlistNameRequest extends WatchlistRequest {
    private final String watchlistName;

    public WatchlistNameRequest(WatchlistRequestFactory requestFactory, String watchlistName) {
        super(requestFactory);
        this.watchlistName = watchlistName;
    }

    @Override
    protected void sendRequest(Transport transport, RequestResultListener executor, WatchlistRequestFactory requestFactory, ElementList existingWatchlists) {
        requestFactory.createWatchlist(transport, executor, watchlistName, existingWatchlists).send();
    }
}
