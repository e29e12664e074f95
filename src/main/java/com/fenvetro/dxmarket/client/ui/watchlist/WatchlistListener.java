/*
 * Receives each change of the current watchlist; EMPTY_LISTENER is a shared instance that ignores
 * every change.
 */
package com.fenvetro.dxmarket.client.ui.watchlist;

import unnamed.WatchlistTO;

public interface WatchlistListener {

    WatchlistListener EMPTY_LISTENER = new WatchlistListener() {
        @Override
        public void onWatchlistChanged(WatchlistTO newWatchlist) {
            // noop
        }
    };

    void onWatchlistChanged(WatchlistTO newWatchlist);
}
