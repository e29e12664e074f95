/*
 * Holds a name and an instrument list in final fields; toWatchlist builds a new WatchlistTO that
 * carries only the name.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

public class WatchlistEntry {

    private final String name;
    private final ElementList instruments;

    public WatchlistEntry(String name, ElementList instruments) {
        this.name = name;
        this.instruments = instruments;
    }

    public WatchlistTO toWatchlist() {
        WatchlistTO to = new WatchlistTO();
        to.setName(name);
        return to;
    }

    public ElementList getInstruments() {
        return instruments;
    }

}
