/*
 * A transfer object that bundles one WatchlistTO with two element lists, quotes and charts, for a
 * versioned protocol. The setters check writability and null before assigning. charts has no
 * setter and changes only through reading, copying or the diff methods. readFrom and writeTo
 * refuse versions below 76 and include charts only from version 104 onward, so older peers
 * exchange just quotes and the watchlist. The diff pair, equals, hashCode and toString all walk
 * the same three fields.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import java.io.IOException;
import java.io.InvalidObjectException;

public class WatchlistContent extends DiffableObject implements Diffable {

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    private WatchlistTO watchlist;
    private ElementList quotes;
    private ElementList charts;
    /**
     * Returned by blank as the reference instance; the constructor gives it WatchlistTO.INSTANCE
     * and two empty lists.
     */
    public static final WatchlistContent DEFAULT = new WatchlistContent();

    public WatchlistContent() {
        this.watchlist = WatchlistTO.INSTANCE;
        this.quotes = ElementList.EMPTY_LIST;
        this.charts = ElementList.EMPTY_LIST;
    }

    public WatchlistTO getWatchlist() {
        return watchlist;
    }

    public ElementList getQuotes() {
        return quotes;
    }

    public ElementList getCharts() {
        return charts;
    }

    /**
     * The writability check runs before the null check, so a frozen object is refused whatever
     * argument is passed.
     */
    public void setWatchlist(WatchlistTO watchlist) {
        ensureWritable();
        checkNotNull(watchlist);
        this.watchlist = watchlist;
    }

    public void setQuotes(ElementList quotes) {
        ensureWritable();
        checkNotNull(quotes);
        this.quotes = quotes;
    }

    /**
     * Copies references, so the copy shares the watchlist and both lists with this object.
     */
    protected void copyFields(WatchlistContent copy) {
        super.copyBase(copy);
        copy.watchlist = this.watchlist;
        copy.quotes = this.quotes;
        copy.charts = this.charts;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // With version 103, no charts entry is read and the field keeps its prior value, which is
        // EMPTY_LIST on a fresh instance; with version 104, charts is read before quotes.
        int version = in.getRegistrySize();
        if (version < 76)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(in);
        // charts are only present from protocol version 104 on
        if (version >= 104)
            this.charts = (ElementList) in.readObject();
        this.quotes = (ElementList) in.readObject();
        this.watchlist = (WatchlistTO) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 76)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(out);
        // Must stay in step with readFrom: charts is written only when the reader will expect it,
        // then quotes, then the watchlist.
        if (version >= 104)
            out.writeObject(this.charts);
        out.writeObject(this.quotes);
        out.writeObject(this.watchlist);
    }

    @Override
    protected void subtractFrom(DiffableObject info) {
        super.subtractFrom(info);
        WatchlistContent that = (WatchlistContent) info;
        // Each field goes through nullIfEqual against the matching field of info, in the same
        // order that addTo restores with firstNonNull.
        this.charts = (ElementList) TransferObjects.nullIfEqual(this.charts, that.charts);
        this.quotes = (ElementList) TransferObjects.nullIfEqual(this.quotes, that.quotes);
        this.watchlist = (WatchlistTO) TransferObjects.nullIfEqual(this.watchlist, that.watchlist);
    }

    @Override
    protected void addTo(DiffableObject info) {
        super.addTo(info);
        WatchlistContent that = (WatchlistContent) info;
        this.charts = (ElementList) TransferObjects.firstNonNull(this.charts, that.charts);
        this.quotes = (ElementList) TransferObjects.firstNonNull(this.quotes, that.quotes);
        this.watchlist = (WatchlistTO) TransferObjects.firstNonNull(this.watchlist, that.watchlist);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        WatchlistContent that = (WatchlistContent) o;
        if (this.charts != null ? !this.charts.equals(that.charts) : that.charts != null)
            return false;
        if (this.quotes != null ? !this.quotes.equals(that.quotes) : that.quotes != null)
            return false;
        if (this.watchlist != null ? !this.watchlist.equals(that.watchlist) : that.watchlist != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each field folds in as 31 times the running value plus its hash, with 0 for null, so
        // reordering these lines changes every resulting hash.
        result = 31 * result + (this.charts != null ? this.charts.hashCode() : 0);
        result = 31 * result + (this.quotes != null ? this.quotes.hashCode() : 0);
        result = 31 * result + (this.watchlist != null ? this.watchlist.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // The nested lists and watchlist are frozen only when the superclass freeze reports true.
        if (super.makeReadOnly()) {
            this.charts.makeReadOnly();
            this.quotes.makeReadOnly();
            this.watchlist.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        WatchlistContent copy = new WatchlistContent();
        copyFields(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "WatchlistContentTO{" +
                "charts=" + charts + ", " +
                "quotes=" + quotes + ", " +
                "watchlistTO=" + watchlist + ", " +
                super.toString() + "}";
    }

}
