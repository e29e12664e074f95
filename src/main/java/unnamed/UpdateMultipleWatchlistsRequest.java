/*
 * A change request that carries a type, a list of watchlist ids and a list of instruments over a
 * versioned protocol that refuses any version below 110. Callers fill it through update, which
 * needs the object to still be writable. writeTo and readFrom move the three fields in one fixed
 * order after the superclass data. subtractFrom and addTo compare or fill each field against
 * another instance, and equals, hashCode and toString cover the same three fields, with a frozen
 * DEFAULT serving as the blank and as the reference for isDefault.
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

public class UpdateMultipleWatchlistsRequest extends ChangeRequest implements
    Diffable {

    /**
     * True when this request equals the frozen DEFAULT, meaning all three fields hold their
     * constructor values and super.equals also agrees.
     */
    @Override
    public boolean isDefault() {
        return equals(DEFAULT);
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    /**
     * Built by the constructor here, then frozen by the static block below, which runs after this
     * initializer because static code runs in textual order.
     */
    public static final UpdateMultipleWatchlistsRequest DEFAULT = new UpdateMultipleWatchlistsRequest();

    static {
        DEFAULT.makeReadOnly();
    }

    private WatchlistType type;
    private ElementList watchlistIds;
    private ElementList instruments;

    public UpdateMultipleWatchlistsRequest() {
        type = WatchlistType.INSERT_INSTRUMENTS;
        watchlistIds = ElementList.EMPTY_LIST;
        instruments = ElementList.EMPTY_LIST;
    }

    /**
     * Both lists are null-checked and writability is checked before any field changes, so a
     * rejected call leaves the request untouched. Every call resets the type to
     * INSERT_INSTRUMENTS, and storeUids becomes the watchlist id list.
     */
    public void update(ElementList instruments, ElementList storeUids) {
        checkNotNull(storeUids);
        checkNotNull(instruments);
        ensureWritable();
        this.type = WatchlistType.INSERT_INSTRUMENTS;
        this.watchlistIds = storeUids;
        this.instruments = instruments;
    }

    /**
     * Copies references only, so the copy shares its lists with this request; createCopy builds
     * the fresh instance that is passed in here.
     */
    protected void copyFields(UpdateMultipleWatchlistsRequest copy) {
        super.copyTo(copy);
        copy.type = this.type;
        copy.watchlistIds = this.watchlistIds;
        copy.instruments = this.instruments;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // The value from getRegistrySize acts as the protocol version: 109 throws before anything
        // is read, while 110 goes on to read the superclass fields.
        int version = in.getRegistrySize();
        if (version < 110)
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(in);
        // The order must match writeTo exactly: instruments, then type, then watchlist ids, all
        // after the superclass fields.
        this.instruments = (ElementList) in.readObject();
        this.type = (WatchlistType) in.readObject();
        this.watchlistIds = (ElementList) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 110)
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(out);
        out.writeObject(this.instruments);
        out.writeObject(this.type);
        out.writeObject(this.watchlistIds);
    }

    @Override
    protected void subtractFrom(DiffableObject info) {
        super.subtractFrom(info);
        UpdateMultipleWatchlistsRequest that = (UpdateMultipleWatchlistsRequest) info;
        // Each field is replaced by what nullIfEqual returns for it and the matching field of
        // info; addTo undoes this field by field with firstNonNull.
        this.instruments = (ElementList) TransferObjects.nullIfEqual(this.instruments, that.instruments);
        this.type = (WatchlistType) TransferObjects.nullIfEqual(this.type, that.type);
        this.watchlistIds = (ElementList) TransferObjects.nullIfEqual(this.watchlistIds, that.watchlistIds);
    }

    @Override
    protected void addTo(DiffableObject info) {
        super.addTo(info);
        UpdateMultipleWatchlistsRequest that = (UpdateMultipleWatchlistsRequest) info;
        this.instruments = (ElementList) TransferObjects.firstNonNull(this.instruments, that.instruments);
        this.type = (WatchlistType) TransferObjects.firstNonNull(this.type, that.type);
        this.watchlistIds = (ElementList) TransferObjects.firstNonNull(this.watchlistIds, that.watchlistIds);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        UpdateMultipleWatchlistsRequest that = (UpdateMultipleWatchlistsRequest) o;
        // A null field counts as equal only to a null field; otherwise the field's own equals
        // decides.
        if (this.instruments != null ? !this.instruments.equals(that.instruments)
            : that.instruments != null)
            return false;
        if (this.type != null ? !this.type.equals(that.type) : that.type != null)
            return false;
        if (this.watchlistIds != null ? !this.watchlistIds.equals(that.watchlistIds)
            : that.watchlistIds != null)
            return false;
        return true;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.instruments != null ? this.instruments.hashCode() : 0);
        result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
        result = 31 * result + (this.watchlistIds != null ? this.watchlistIds.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // The nested values are frozen only when the superclass freeze reports true, so the
        // request and its lists and type become read-only in the same call.
        if (super.makeReadOnly()) {
            this.instruments.makeReadOnly();
            this.type.makeReadOnly();
            this.watchlistIds.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        UpdateMultipleWatchlistsRequest copy = new UpdateMultipleWatchlistsRequest();
        copyFields(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "UpdateMultipleWatchlistsRequestTO{" +
            "instruments=" + instruments + ", " +
            "type=" + type + ", " +
            "watchlistIds=" + watchlistIds + ", " +
            super.toString() + "}";
    }

}
