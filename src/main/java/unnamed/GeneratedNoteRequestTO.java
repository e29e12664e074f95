/*
 * Carries an integer asset type and a string as a change request. A shared read-only DEFAULT
 * serves both as the blank() value and as the reference for isDefault(). Serialization, diffing,
 * copying, equality and hashing each call the ChangeRequest parent first and then handle the two
 * fields in the same order.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class GeneratedNoteRequestTO extends ChangeRequest implements Diffable {
    public static final GeneratedNoteRequestTO DEFAULT = new GeneratedNoteRequestTO();
    private int assetType;
    private String dummy;

    /**
     * Holds whenever equals(DEFAULT) does, for example for a freshly built instance with assetType
     * 0 and an empty string whose parent state also matches.
     */
    public boolean isDefault() {
        return equals(DEFAULT);
    }

    public DiffableObject blank() {
        return DEFAULT;
    }

    public GeneratedNoteRequestTO() {
        assetType = 0;
        dummy = "";
    }

    public void readFrom(DataReader reader) throws IOException {
        int protoVersion = reader.getRegistrySize();
        // Registry sizes below 125 are refused before reading: 124 throws InvalidObjectException,
        // while 125 proceeds.
        if (protoVersion < 125)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ")
                                                            .append(protoVersion).toString());
        super.readFrom(reader);
        // Must stay in step with writeTo: parent data, then the int, then the string.
        assetType = reader.readInt();
        dummy = reader.readString();
    }

    public void writeTo(DataWriter writer) throws IOException {
        int protoVersion = writer.getRegistrySize();
        if (protoVersion < 125)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ")
                                                            .append(protoVersion).toString());
        super.writeTo(writer);
        writer.writeInt(assetType);
        writer.writeString(dummy);
    }

    protected void subtractFrom(DiffableObject newRef1) {
        super.subtractFrom(newRef1);
        GeneratedNoteRequestTO newRef = (GeneratedNoteRequestTO) newRef1;
        // An int cannot hold null, so assetType goes through subtractInt and addInt rather than
        // the Object helpers used for the string.
        assetType = TransferObjects.subtractInt(assetType, newRef.assetType);
        dummy = (String) TransferObjects.nullIfEqual(dummy, newRef.dummy);
    }

    protected void copyTo(GeneratedNoteRequestTO copy) {
        super.copyTo(copy);
        // Both fields are plain values, so for them the copy shares nothing mutable with this
        // object.
        copy.assetType = assetType;
        copy.dummy = dummy;
    }

    protected void addTo(DiffableObject newRef1) {
        super.addTo(newRef1);
        GeneratedNoteRequestTO newRef = (GeneratedNoteRequestTO) newRef1;
        assetType = TransferObjects.addInt(assetType, newRef.assetType);
        dummy = (String) TransferObjects.firstNonNull(dummy, newRef.dummy);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        GeneratedNoteRequestTO e = (GeneratedNoteRequestTO) o;
        if (assetType != e.assetType)
            return false;
        if (dummy != null ? !dummy.equals(e.dummy) : e.dummy != null)
            return false;
        return true;
    }

    /**
     * Accepts every instance, whatever its field values.
     */
    public boolean isValid() {
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // The int is mixed in directly, and a null string adds 0, matching the fields that equals
        // compares.
        result = 31 * result + assetType;
        result = 31 * result + (dummy == null ? 0 : dummy.hashCode());
        return result;
    }

    static {
        DEFAULT.makeReadOnly();
    }

    protected Object createCopy() {
        // Starts from constructor defaults, which copyTo then overwrites with this object's state.
        GeneratedNoteRequestTO objCopy = new GeneratedNoteRequestTO();
        copyTo(objCopy);
        return objCopy;
    }

    public String toString() {
        return (new StringBuffer()).append("MoneyTransfersGeneratedNoteRequestTO{").append("assetType=").append(assetType).append(", ").append("dummy=")
                                                       .append(dummy).append(", ").append(super.toString()).append("}")
                                                       .toString();
    }
}
