/*
 * Immutable event holding the watchlist to delete; accept forwards it to the visitor's matching
 * overload and returns the answer.
 */
package unnamed;

/**
 * Asks to delete this watchlist.
 */
public class WatchlistDeleteEvent extends Event {

    private final WatchlistTO watchlist;

    public WatchlistDeleteEvent(Object source, WatchlistTO watchlist) {
        super(source);
        this.watchlist = watchlist;
    }

    public WatchlistTO getWatchlist() {
        return watchlist;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
