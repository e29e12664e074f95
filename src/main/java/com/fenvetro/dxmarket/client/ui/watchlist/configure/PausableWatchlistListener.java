/*
 * Wraps a WatchlistView and forwards each of its five callbacks unchanged unless paused.
 */
package com.fenvetro.dxmarket.client.ui.watchlist.configure;

import java.util.List;

import unnamed.WatchlistView;

public class PausableWatchlistListener implements WatchlistView {

    private final WatchlistView delegate;
    /**
     * Starts false, so events flow until setPaused(true). Events arriving while paused are
     * dropped, not queued, and unpausing does not replay them, so the delegate never sees those
     * changes.
     */
    private boolean paused;

    public PausableWatchlistListener(WatchlistView delegate) {
        this.delegate = delegate;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public void onNotUpToDate() {
        if (!paused) {
            delegate.onNotUpToDate();
        }
    }

    @Override
    public void onUpToDate() {
        if (!paused) {
            delegate.onUpToDate();
        }
    }

    @Override
    public void onItemsAdded(final List items, final List changedItems, final boolean support) {
        if (!paused) {
            delegate.onItemsAdded(items, changedItems, support);
        }
    }

    @Override
    public void onItemsRemoved(final List items, final List changedItems, final boolean support) {
        if (!paused) {
            delegate.onItemsRemoved(items, changedItems, support);
        }
    }

    @Override
    public void onItemsChanged(final List items, final List changedItems, final boolean protection) {
        if (!paused) {
            delegate.onItemsChanged(items, changedItems, protection);
        }
    }
}
