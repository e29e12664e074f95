/*
 * Describes one watchlist: its name, description, condition text, an editable flag, a nested
 * WatchlistIdTO and an internal int identifier, carried through the DiffableObject framework.
 * Setters check writability and, for references, non-null before storing, while internalIdentifier
 * has only a getter. readFrom and writeTo stream the fields alphabetically after the base fields,
 * with internalIdentifier present from version 77 on. makeReadOnly freezes the nested identifier
 * along with the list.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * A transfer object that describes a single Watchlist.
 */
public class WatchlistTO extends DiffableObject implements com.fenvetro.mobtr.api.Diffable {
    private String condition = "";
    private String descriptionString = "";
    /**
     * Neither subtractFrom nor addTo touches this field, so it keeps this object's own value
     * through both.
     */
    private boolean editable;
    /**
     * Defaults to the shared frozen WatchlistIdTO.INSTANCE, so a fresh list has identifier 0
     * without allocating a new object.
     */
    private WatchlistIdTO identifier = WatchlistIdTO.INSTANCE;
    private int internalIdentifier;
    private String name = "";

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        ensureWritable();
        this.editable = editable;

    }

    public WatchlistIdTO getIdentifier() {
        return identifier;
    }

    public void setIdentifier(WatchlistIdTO identifier) {
        ensureWritable();
        // Every reference setter in this class uses the same check order: writability first, then
        // non-null.
        checkNotNull(identifier);
        this.identifier = identifier;

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        ensureWritable();
        checkNotNull(name);
        this.name = name;

    }

    public String getDescriptionString() {
        return descriptionString;
    }

    public void setDescriptionString(String description) {
        ensureWritable();
        checkNotNull(description);
        this.descriptionString = description;

    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        ensureWritable();
        checkNotNull(condition);
        this.condition = condition;

    }

    /**
     * No setter exists; the value is set only by readFrom (version 77 and later), copyTo,
     * subtractFrom and addTo.
     */
    public int getInternalIdentifier() {
        return internalIdentifier;
    }

    public static final WatchlistTO INSTANCE = new WatchlistTO();
    @Override
    public DiffableObject blank() { return INSTANCE; }

    /**
     * The nested identifier is shared by reference with the copy, as are the strings.
     */
    protected void copyTo(WatchlistTO obj) {
        super.copyBase(obj);
        obj.identifier = identifier;
        obj.name = name;
        obj.descriptionString = descriptionString;
        obj.condition = condition;
        obj.editable = editable;
        obj.internalIdentifier = internalIdentifier;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // Below 76 this throws. At exactly 76, internalIdentifier is not on the wire and keeps its
        // current value, 0 on a fresh object; at 77 it is read between identifier and name.
        if (version < 76)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readFrom(in);
        condition = in.readString();
        descriptionString = in.readString();
        editable = in.readBoolean();
        // The nested identifier arrives as a whole object and is cast, so any other type here
        // throws ClassCastException.
        identifier = (WatchlistIdTO) in.readObject();
        if (version >= 77) internalIdentifier = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 76)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeTo(out);
        out.writeString(condition);
        out.writeString(descriptionString);
        out.writeBoolean(editable);
        out.writeObject(identifier);
        // This guard must match readFrom; writing the int at version 76 would shift name on the
        // wire for a version 76 reader.
        if (version >= 77) out.writeInt(internalIdentifier);
        out.writeString(name);
    }

    @Override
    protected void subtractFrom(DiffableObject template) {
        super.subtractFrom(template);
        WatchlistTO other = (WatchlistTO) template;
        condition = (String) TransferObjects.nullIfEqual(condition, other.condition);
        descriptionString = (String) TransferObjects.nullIfEqual(descriptionString, other.descriptionString);
        identifier = (WatchlistIdTO) TransferObjects.nullIfEqual(identifier, other.identifier);
        internalIdentifier = TransferObjects.subtractInt(internalIdentifier, other.internalIdentifier);
        name = (String) TransferObjects.nullIfEqual(name, other.name);

    }

    @Override
    protected void addTo(DiffableObject diff) {
        super.addTo(diff);
        WatchlistTO other = (WatchlistTO) diff;
        condition = (String) TransferObjects.firstNonNull(condition, other.condition);
        descriptionString = (String) TransferObjects.firstNonNull(descriptionString, other.descriptionString);
        identifier = (WatchlistIdTO) TransferObjects.firstNonNull(identifier, other.identifier);
        internalIdentifier = TransferObjects.addInt(internalIdentifier, other.internalIdentifier);
        name = (String) TransferObjects.firstNonNull(name, other.name);

    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        WatchlistTO other = (WatchlistTO) obj;
        if (condition != null ? !condition.equals(other.condition) : other.condition != null) return false;
        if (descriptionString != null ? !descriptionString.equals(other.descriptionString) : other.descriptionString != null) return false;
        if (editable != other.editable) return false;
        // Uses WatchlistIdTO.equals, so distinct identifier objects compare by their contents.
        if (identifier != null ? !identifier.equals(other.identifier) : other.identifier != null) return false;
        if (internalIdentifier != other.internalIdentifier) return false;
        if (name != null ? !name.equals(other.name) : other.name != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (condition != null ? condition.hashCode() : 0);
        result = result * 31 + (descriptionString != null ? descriptionString.hashCode() : 0);
        result = result * 31 + (editable ? 1 : 0);
        // A null identifier hashes as 0, consistent with the null branch in equals.
        result = result * 31 + (identifier != null ? identifier.hashCode() : 0);
        result = result * 31 + internalIdentifier;
        result = result * 31 + (name != null ? name.hashCode() : 0);

        return result;
    }

    static {
        INSTANCE.makeReadOnly();
    }

    @Override
    public boolean makeReadOnly() {
        // The nested identifier is frozen only when the base call returns true, so it follows the
        // list's own transition to read-only.
        if (super.makeReadOnly()) {identifier.makeReadOnly(); return true; }
        return false;
    }

    @Override
    protected Object createCopy() {
        WatchlistTO copy = new WatchlistTO();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "WatchlistTO{" +
            "condition=" + condition + ", " +
            "descriptionString=" + descriptionString + ", " +
            "editable=" + editable + ", " +
            "identifier=" + identifier + ", " +
            "internalIdentifier=" + internalIdentifier + ", " +
            "name=" + name + ", " +
            super.toString() +  "}" ;
    }
}
