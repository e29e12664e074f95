/*
 * A WatchlistSelection whose applyChanges step sends a create request carrying the name fixed at
 * construction.
 */
package unnamed;

import com.fenvetro.dxmarket.client.ui.watchlist.WatchlistSelection;
import com.fenvetro.mobtr.api.ElementList;

/**
 * Creates a new watchlist with the given name from the selected instruments.
 */
public class WatchlistNameRequest extends WatchlistSelection {
    private final String watchlistName;

    public WatchlistNameRequest(WatchlistRequestFactory requestFactory, String watchlistName) {
        super(requestFactory);
        this.watchlistName = watchlistName;
    }

    @Override
    protected void applyChanges(LiveObjectStateListener stateListener, DisconnectListener executor, WatchlistRequestFactory requestFactory, ElementList instruments) {
        // The request is started at once, with the listeners and instruments from the base class
        // forwarded unchanged.
        requestFactory.createNewWatchlistRequest(stateListener, executor, watchlistName, instruments).start();
    }
}
