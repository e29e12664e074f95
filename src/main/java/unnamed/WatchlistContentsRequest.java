/*
 * A change request that carries a single element list naming watchlists, with a frozen DEFAULT
 * whose list is EMPTY_LIST. Serialisation needs protocol version 76 or later and writes the list
 * after the superclass data. The diff pair, equals, hashCode and freezing cover that one field.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.ChangeRequest;
import java.io.IOException;
import java.io.InvalidObjectException;

public class WatchlistContentsRequest extends ChangeRequest implements Diffable {

    /**
     * Compares from the DEFAULT side; the result depends on super.equals and on whether the list
     * equals EMPTY_LIST.
     */
    @Override
    public boolean isDefault() {
        return DEFAULT.equals(this);
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    static public final WatchlistContentsRequest DEFAULT = new WatchlistContentsRequest();

    static {
        DEFAULT.makeReadOnly();
    }

    private ElementList watchlist;

    public ElementList getWatchlist() {
        return watchlist;
    }

    public WatchlistContentsRequest() {
        watchlist = ElementList.EMPTY_LIST;
    }

    /**
     * Writability is checked before the null check, and the given list is stored by reference, not
     * copied here.
     */
    public void setWatchlist(ElementList watchlistElements) {
        ensureWritable();
        checkNotNull(watchlistElements);
        this.watchlist = watchlistElements;
    }

    @Override
    public String toString() {
        return "WatchlistContentsRequestTO{" +
            watchlist +
            "}";
    }

    /**
     * Shares the list reference with the copy; createCopy passes a freshly constructed instance
     * here.
     */
    protected void copyFields(WatchlistContentsRequest copy) {
        super.copyTo(copy);
        copy.watchlist = this.watchlist;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // Versions below 76 throw before the superclass reads anything, and the single list
        // follows the superclass data, just as writeTo emits it.
        if (version < 76) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(in);
        watchlist = (ElementList) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 76) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(out);
        out.writeObject(watchlist);
    }

    @Override
    protected void subtractFrom(DiffableObject info) {
        super.subtractFrom(info);
        WatchlistContentsRequest that = (WatchlistContentsRequest) info;
        // The list is replaced by what nullIfEqual returns against info's list; addTo restores it
        // through firstNonNull.
        this.watchlist = (ElementList) TransferObjects.nullIfEqual(this.watchlist, that.watchlist);
    }

    @Override
    protected void addTo(DiffableObject info) {
        super.addTo(info);
        WatchlistContentsRequest that = (WatchlistContentsRequest) info;
        this.watchlist = (ElementList) TransferObjects.firstNonNull(this.watchlist, that.watchlist);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        WatchlistContentsRequest that = (WatchlistContentsRequest) o;
        // A null list equals only a null list; otherwise the list's own equals decides.
        if (this.watchlist != null ? !this.watchlist.equals(that.watchlist) : that.watchlist != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.watchlist != null ? this.watchlist.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // The list is frozen only when the superclass freeze reports true.
        if (super.makeReadOnly()) {
            this.watchlist.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        WatchlistContentsRequest copy = new WatchlistContentsRequest();
        copyFields(copy);
        return copy;
    }

}
