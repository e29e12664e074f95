/*
 * An event for a watchlist deep link that carries the watchlist id parsed from the link; handle
 * passes it to the visitor overload for this type.
 */
package com.fenvetro.dxmarket.client.deeplinking;

import unnamed.BaseEvent;
import unnamed.DeepVisitor;

public class WatchlistEvent extends BaseEvent {

    private final int watchlistId;

    public WatchlistEvent(Object source, int watchlistId) {
        super(source);
        this.watchlistId = watchlistId;
    }

    public int getWatchlistId() {
        return watchlistId;
    }

    @Override
    protected boolean handle(DeepVisitor visitor) {
        return visitor.visit(this);
    }

}
