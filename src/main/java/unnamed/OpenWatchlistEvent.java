/*
 * Carries one watchlist from its source to a visitor. Accept calls the visitor's overload for this
 * class and passes the event itself, so the visitor can read the watchlist through getWatchlist.
 */
package unnamed;

/**
 * Asks to open this watchlist.
 */
public class OpenWatchlistEvent extends Event {

    /**
     * Stored as given; the constructor does not check it for null.
     */
    private final WatchlistTO watchlist;

    public OpenWatchlistEvent(Object source, WatchlistTO watchlist) {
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
