/*
 * An update response that holds the answered WatchlistsRequest plus two element lists, public and
 * private watchlists. The shared static instance, built and frozen in the static block, serves as
 * blank. getUpdate returns the stored request, while getFullUpdate needs this response to be
 * writable and replaces the request with its writable form. Serialisation needs version 76 or
 * later and moves the private list, the public list and the request in that order. The diff pair,
 * equals, hashCode, freezing and toString follow the same order.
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

public class WatchlistsResponse extends UpdateResponse implements
        Diffable {
    
    /**
     * Public and not final, so blank returns whatever this field holds at the moment it is called.
     */
    public static WatchlistsResponse instance;

    static {
        instance = new WatchlistsResponse();
        instance.makeReadOnly();
    }
    
    @Override
    public ChangeRequest getUpdate() {
        return request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        ensureWritable();
        // After this assignment later getUpdate calls return this same writable request.
        request = (WatchlistsRequest) request.makeWritable();
        return request;
    }

    @Override
    public DiffableObject blank() {
        return instance;
    }

    private ElementList publicWatchlists;
    private ElementList privateWatchlists;
    private WatchlistsRequest request;

    /**
     * Starts from WatchlistsRequest.DEFAULT and two empty lists, so a fresh response matches
     * instance field for field.
     */
    public WatchlistsResponse() {
        request = WatchlistsRequest.DEFAULT;
        publicWatchlists = ElementList.EMPTY_LIST;
        privateWatchlists = ElementList.EMPTY_LIST;
    }

    public ElementList getPublicWatchlists() {
        return publicWatchlists;
    }

    public ElementList getPrivateWatchlists() {
        return privateWatchlists;
    }

    /**
     * Writability is checked before null, and the list is stored by reference, not copied.
     */
    public void setPublicWatchlists(ElementList publicWatchlists) {
        ensureWritable();
        checkNotNull(publicWatchlists);
        this.publicWatchlists = publicWatchlists;
    }

    public void setPrivateWatchlists(ElementList privateWatchlists) {
        ensureWritable();
        checkNotNull(privateWatchlists);
        this.privateWatchlists = privateWatchlists;
    }

    /**
     * The request is stored by reference, so edits made through getFullUpdate or on the caller's
     * object are seen here.
     */
    public void setRequest(WatchlistsRequest request) {
        ensureWritable();
        checkNotNull(request);
        this.request = request;
    }

    /**
     * Copies references, so the copy shares its request and both lists with this response.
     */
    protected void copyFields(WatchlistsResponse copy) {
        super.copyTo(copy);
        copy.request = this.request;
        copy.publicWatchlists = this.publicWatchlists;
        copy.privateWatchlists = this.privateWatchlists;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        if (version < 76)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(in);
        // The order must mirror writeTo: private, public, then the request, all after the
        // superclass fields.
        this.privateWatchlists = (ElementList) in.readObject();
        this.publicWatchlists = (ElementList) in.readObject();
        this.request = (WatchlistsRequest) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 76)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(out);
        out.writeObject(this.privateWatchlists);
        out.writeObject(this.publicWatchlists);
        out.writeObject(this.request);
    }

    @Override
    protected void subtractFrom(DiffableObject info) {
        super.subtractFrom(info);
        WatchlistsResponse that = (WatchlistsResponse) info;
        // Each field goes through nullIfEqual against info in the same order that addTo restores
        // with firstNonNull.
        this.privateWatchlists = (ElementList) TransferObjects.nullIfEqual(this.privateWatchlists,
                that.privateWatchlists);
        this.publicWatchlists = (ElementList) TransferObjects.nullIfEqual(this.publicWatchlists,
                that.publicWatchlists);
        this.request = (WatchlistsRequest) TransferObjects.nullIfEqual(this.request, that.request);
    }

    @Override
    protected void addTo(DiffableObject info) {
        super.addTo(info);
        WatchlistsResponse that = (WatchlistsResponse) info;
        this.privateWatchlists = (ElementList) TransferObjects.firstNonNull(this.privateWatchlists,
                that.privateWatchlists);
        this.publicWatchlists = (ElementList) TransferObjects.firstNonNull(this.publicWatchlists,
                that.publicWatchlists);
        this.request = (WatchlistsRequest) TransferObjects.firstNonNull(this.request, that.request);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        WatchlistsResponse that = (WatchlistsResponse) o;
        // A null field counts as equal only to a null field; otherwise the field's own equals
        // decides.
        if (this.privateWatchlists != null ? !this.privateWatchlists
                .equals(that.privateWatchlists) : that.privateWatchlists != null)
            return false;
        if (this.publicWatchlists != null ? !this.publicWatchlists
                .equals(that.publicWatchlists) : that.publicWatchlists != null)
            return false;
        if (this.request != null ? !this.request.equals(that.request) : that.request != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each field folds in as 31 times the running value plus its hash, with 0 for null, so
        // reordering these lines changes every resulting hash.
        result = 31 * result
                + (this.privateWatchlists != null ? this.privateWatchlists.hashCode() : 0);
        result = 31 * result
                + (this.publicWatchlists != null ? this.publicWatchlists.hashCode() : 0);
        result = 31 * result + (this.request != null ? this.request.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // Both lists and the request are frozen only when the superclass freeze reports true.
        if (super.makeReadOnly()) {
            this.privateWatchlists.makeReadOnly();
            this.publicWatchlists.makeReadOnly();
            this.request.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        WatchlistsResponse copy = new WatchlistsResponse();
        copyFields(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "WatchlistsResponseTO{" +
                "privateWatchlists=" + privateWatchlists + ", " +
                "publicWatchlists=" + publicWatchlists + ", " +
                "request=" + request + ", " +
                super.toString() + "}";
    }
}
