/*
 * A WatchlistSelection whose applyChanges step sends the selected instruments in a request aimed
 * at an existing watchlist.
 */
package unnamed;

import com.fenvetro.dxmarket.client.ui.watchlist.WatchlistSelection;
import com.fenvetro.mobtr.api.ElementList;

/**
 * Updates the watchlist with this object's identifier to hold the selected instruments.
 */
public class WatchlistObjectRequest extends WatchlistSelection {
    private final WatchlistTO watchlist;

    public WatchlistObjectRequest(WatchlistRequestFactory requestFactory, WatchlistTO watchlist) {
        super(requestFactory);
        this.watchlist = watchlist;
    }

    @Override
    protected void applyChanges(LiveObjectStateListener stateListener, DisconnectListener executor, WatchlistRequestFactory requestFactory, ElementList instruments) {
        // Only the stored watchlist's identifier goes into createRenameRequest; its name and other
        // fields are not sent, and the request starts at once.
        requestFactory.createRenameRequest(stateListener, executor, watchlist.getIdentifier(), instruments).start();
    }
}
