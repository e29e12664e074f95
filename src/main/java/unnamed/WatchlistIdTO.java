/*
 * Wraps one int identifier for a watchlist in the DiffableObject framework. It has a getter, a
 * writability-checked setter and a create factory that returns an already frozen instance. The
 * identifier is streamed after the base fields for protocol version 76 and later, and diffed with
 * subtractInt and addInt. WatchlistTO holds one of these as its identifier and freezes it along
 * with itself.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Transfer object that wraps the integer identifier of a watchlist.
 */
public class WatchlistIdTO extends DiffableObject implements com.fenvetro.mobtr.api.Diffable {
    private int identifier;

    public int getIdentifier() {
        return identifier;
    }

    public void setIdentifier(int identifier) {
        // Called before the assignment, so frozen instances such as INSTANCE or the results of
        // create go through the writability check first.
        ensureWritable();
        this.identifier = identifier;

    }

    /**
     * Sets the value while the new object is still writable, then freezes it. Reversing the two
     * calls would run setIdentifier's writability check against an already frozen object.
     */
    public static WatchlistIdTO create(int identifier) {
        WatchlistIdTO copy = new WatchlistIdTO();
        copy.setIdentifier(identifier);
        copy.makeReadOnly();

        return copy;
    }

    /**
     * Blank template with identifier 0, frozen by the static block.
     */
    public static final WatchlistIdTO INSTANCE = new WatchlistIdTO();
    @Override
    public DiffableObject blank() { return INSTANCE; }

    protected void copyTo(WatchlistIdTO obj) {
        super.copyBase(obj);
        obj.identifier = identifier;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // For example, version 75 throws, while 76 reads the base fields and then the int.
        if (version < 76)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readFrom(in);
        identifier = in.readInt();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 76)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeTo(out);
        out.writeInt(identifier);
    }

    @Override
    protected void subtractFrom(DiffableObject template) {
        super.subtractFrom(template);
        WatchlistIdTO other = (WatchlistIdTO) template;
        identifier = TransferObjects.subtractInt(identifier, other.identifier);

    }

    @Override
    protected void addTo(DiffableObject diff) {
        super.addTo(diff);
        WatchlistIdTO other = (WatchlistIdTO) diff;
        identifier = TransferObjects.addInt(identifier, other.identifier);

    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        WatchlistIdTO other = (WatchlistIdTO) obj;
        if (identifier != other.identifier) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + identifier;

        return result;
    }

    static {
        INSTANCE.makeReadOnly();
    }

    @Override
    protected Object createCopy() {
        WatchlistIdTO copy = new WatchlistIdTO();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "WatchlistIdTO{" +
            "identifier=" + identifier + ", " +
            super.toString() +  "}" ;
    }
}
