/*
 * A change request that carries one name string, empty by default, with a frozen DEFAULT used as
 * blank and for isDefault. The name is written and read as a string after the superclass data,
 * only for protocol version 76 or later. It is the only field covered by the diff pair, equals and
 * hashCode.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;
import java.io.IOException;
import java.io.InvalidObjectException;

public class WatchlistsRequest extends ChangeRequest implements
        Diffable {

    /**
     * Declared above the static block, so DEFAULT already exists when that block freezes it.
     */
    public static final WatchlistsRequest DEFAULT = new WatchlistsRequest();

    static {
        DEFAULT.makeReadOnly();
    }

    @Override
    public boolean isDefault() {
        return equals(DEFAULT);
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    private String name;

    public WatchlistsRequest() {
        name = "";
    }

    public String getName() {
        return name;
    }

    /**
     * Writability is checked first, then null, so an empty name is accepted but null is not.
     */
    public void setName(String name) {
        ensureWritable();
        checkNotNull(name);
        this.name = name;
    }

    protected void copyFields(WatchlistsRequest copy) {
        super.copyTo(copy);
        copy.name = name;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // Versions below 76 throw before the superclass reads anything; the name is then read with
        // readString, matching writeString in writeTo.
        int version = in.getRegistrySize();
        if (version < 76)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(in);
        name = in.readString();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 76)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(out);
        out.writeString(name);
    }

    @Override
    protected void subtractFrom(DiffableObject info) {
        super.subtractFrom(info);
        WatchlistsRequest that = (WatchlistsRequest) info;
        // The name is replaced by what nullIfEqual returns against info's name, and addTo restores
        // it through firstNonNull.
        this.name = (String) TransferObjects.nullIfEqual(this.name, that.name);
    }

    @Override
    protected void addTo(DiffableObject info) {
        super.addTo(info);
        WatchlistsRequest that = (WatchlistsRequest) info;
        this.name = (String) TransferObjects.firstNonNull(this.name, that.name);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        WatchlistsRequest that = (WatchlistsRequest) o;
        if (this.name != null ? !this.name.equals(that.name) : that.name != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The name adds 31 times the superclass hash plus the name's hash, or plus 0 when the name
        // is null.
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        return result;
    }

    @Override
    protected Object createCopy() {
        WatchlistsRequest copy = new WatchlistsRequest();
        copyFields(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "WatchlistsRequestTO";
    }

}
