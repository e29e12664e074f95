/*
 * Event carrying the watchlist to rename and its new name as given; accept hands it to the
 * visitor's visit overload for this type.
 */
package unnamed;

/**
 * Asks to rename this watchlist.
 */
public class RenameWatchlistEvent extends Event {

    private final WatchlistTO watchlist;
    private final String newName;

    public RenameWatchlistEvent(Object source, WatchlistTO watchlist, String newName) {
        super(source);
        this.watchlist = watchlist;
        this.newName = newName;
    }

    public WatchlistTO getWatchlist() {
        return watchlist;
    }

    public String getNewName() {
        return newName;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
