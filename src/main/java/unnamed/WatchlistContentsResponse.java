/*
 * An update response that pairs the request it answers with an element list of watchlist contents.
 * getUpdate hands back the stored request as it is. getFullUpdate requires this response to be
 * writable, swaps in the result of makeWritable on that request, then returns it. Serialisation
 * needs version 76 or later and writes the request before the contents. The diff pair, equality,
 * hashing and freezing cover both fields, and a frozen DEFAULT acts as blank.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import java.io.IOException;
import java.io.InvalidObjectException;

public class WatchlistContentsResponse extends UpdateResponse implements Diffable {

    @Override
    public ChangeRequest getUpdate() {
        return request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        // As in WatchlistsResponse, a frozen response is refused before the request is replaced.
        ensureWritable();
        // After this assignment the response holds the writable request, so later getUpdate calls
        // return the same object the caller may edit.
        request = (WatchlistContentsRequest) request.makeWritable();
        return request;
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    /**
     * Its constructor reads WatchlistContentsRequest.DEFAULT, so creating this instance triggers
     * that class's initialisation first.
     */
    public final static WatchlistContentsResponse DEFAULT = new WatchlistContentsResponse();

    static {
        DEFAULT.makeReadOnly();
    }

    private WatchlistContentsRequest request;
    private ElementList watchlistsContents;

    public WatchlistContentsResponse() {
        request = WatchlistContentsRequest.DEFAULT;
        watchlistsContents = ElementList.EMPTY_LIST;
    }

    public ElementList getWatchlistsContents() {
        return watchlistsContents;
    }

    /**
     * Writability is checked before null, and the list is stored by reference.
     */
    public void setWatchlistsContents(ElementList watchlistsContents) {
        ensureWritable();
        checkNotNull(watchlistsContents);
        this.watchlistsContents = watchlistsContents;
    }

    public void setRequest(WatchlistContentsRequest request) {
        ensureWritable();
        checkNotNull(request);
        this.request = request;
    }

    /**
     * Copies references, so the copy shares the request and the contents list with this response.
     */
    protected void copyFields(WatchlistContentsResponse copy) {
        super.copyTo(copy);
        copy.request = request;
        copy.watchlistsContents = watchlistsContents;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        if (version < 76) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(in);
        // The order must mirror writeTo: the request first, then the contents list, both after the
        // superclass fields.
        request = (WatchlistContentsRequest) in.readObject();
        watchlistsContents = (ElementList) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 76) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(out);
        out.writeObject(request);
        out.writeObject(watchlistsContents);
    }

    @Override
    protected void subtractFrom(DiffableObject info) {
        super.subtractFrom(info);
        WatchlistContentsResponse that = (WatchlistContentsResponse) info;
        // Both fields go through nullIfEqual against info, and addTo restores them through
        // firstNonNull in the same order.
        this.request = (WatchlistContentsRequest) TransferObjects.nullIfEqual(this.request, that.request);
        this.watchlistsContents = (ElementList) TransferObjects.nullIfEqual(this.watchlistsContents, that.watchlistsContents);
    }

    @Override
    protected void addTo(DiffableObject info) {
        super.addTo(info);
        WatchlistContentsResponse that = (WatchlistContentsResponse) info;
        this.request = (WatchlistContentsRequest) TransferObjects.firstNonNull(this.request, that.request);
        this.watchlistsContents = (ElementList) TransferObjects.firstNonNull(this.watchlistsContents, that.watchlistsContents);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        WatchlistContentsResponse that = (WatchlistContentsResponse) o;
        // A null field counts as equal only to a null field; otherwise the field's own equals
        // decides.
        if (this.request != null ? !this.request.equals(that.request) : that.request != null) return false;
        if (this.watchlistsContents != null ? !this.watchlistsContents.equals(that.watchlistsContents) : that.watchlistsContents != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.request != null ? this.request.hashCode() : 0);
        result = 31 * result + (this.watchlistsContents != null ? this.watchlistsContents.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // Also freezes the request, which for a constructor-built response is
            // WatchlistContentsRequest.DEFAULT, already frozen by its own static block.
            this.request.makeReadOnly();
            this.watchlistsContents.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        WatchlistContentsResponse copy = new WatchlistContentsResponse();
        copyFields(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "WatchlistContentsResponseTO{" +
                "request=" + request + ", " +
                "watchlistsContents=" + watchlistsContents + ", " +
                super.toString() + "}";
    }

}
