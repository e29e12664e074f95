/*
 * Event carrying the WatchlistTO to copy, fixed at construction; accept passes it to the Visitor's
 * overload for this type and returns its result.
 */
package unnamed;

/**
 * Asks to copy this watchlist.
 */
public class CopyWatchlistEvent extends Event {

    private final WatchlistTO watchlist;

    public CopyWatchlistEvent(Object source, WatchlistTO watchlist) {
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
