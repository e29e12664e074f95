/*
 * Holds a new watchlist's name and instruments, both fixed at construction. toWatchlist builds a
 * fresh WatchlistTO with only the name set; the instruments travel apart through getInstruments.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

/**
 * Name and instruments of a watchlist to be created; UpdateWatchlistRequestTO.setSnapshot sends
 * them as a CREATE.
 */
public class WatchlistSnapshot {
    private final String name;
    private final ElementList instruments;

    public WatchlistSnapshot(String name, ElementList instruments) {
        this.name = name;
        this.instruments = instruments;
    }

    public WatchlistTO toWatchlist() {
        WatchlistTO watchlist = new WatchlistTO();
        watchlist.setName(name);
        return watchlist;
    }

    public ElementList getInstruments() {
        return instruments;
    }
}
