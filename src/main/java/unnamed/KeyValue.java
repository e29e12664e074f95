/*
 * Holds one string key and one string value. The pair can be serialized only for protocol version
 * 38 or higher. For diffs, a field equal to the base's becomes null, and merging takes the diff's
 * value when it is non-null and the base's otherwise.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class KeyValue extends DiffableObject implements Diffable {
    /**
     * Returned by blank() as the base that diffs are taken against; both fields are empty strings.
     */
    public static final KeyValue INSTANCE = new KeyValue();

    private String key = "";
    private String value = "";

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        // Writability is checked before the null check, and the string is stored as given.
        ensureWritable();
        checkNotNull(value);
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        ensureWritable();
        checkNotNull(key);
        this.key = key;
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    public void readFrom(DataReader rd) throws IOException {
        int version = rd.getRegistrySize();
        // Versions below 38 fail in both directions: at version 37 both readFrom and writeTo throw
        // InvalidObjectException before touching the stream.
        if (version < 38) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(rd);
        // The key is read before the value, matching the order in writeTo.
        key = rd.readString();
        value = rd.readString();
    }

    @Override
    public void writeTo(DataWriter wr) throws IOException {
        int version = wr.getRegistrySize();
        if (version < 38) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(wr);
        wr.writeString(key);
        wr.writeString(value);
    }

    @Override
    protected void subtractFrom(DiffableObject base0) {
        super.subtractFrom(base0);
        KeyValue base = (KeyValue) base0;
        // An unchanged field is dropped from the diff: key "a" against base key "a" becomes null,
        // while "b" against "a" stays "b".
        key = (String) TransferObjects.nullIfEqual(key, base.key);
        value = (String) TransferObjects.nullIfEqual(value, base.value);
    }

    protected void copyTo(KeyValue impl) {
        // Unlike copyTo in the other classes, this calls copyBase on the superclass, then copies
        // both string references.
        super.copyBase(impl);
        impl.key = key;
        impl.value = value;
    }

    @Override
    protected void addTo(DiffableObject base0) {
        super.addTo(base0);
        KeyValue base = (KeyValue) base0;
        // Null fields in a diff take the base's value; for example, a diff key of null over base
        // key "a" gives "a".
        key = (String) TransferObjects.firstNonNull(key, base.key);
        value = (String) TransferObjects.firstNonNull(value, base.value);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        KeyValue i = (KeyValue) o;
        if (key != null ? !key.equals(i.key) : i.key != null) return false;
        if (value != null ? !value.equals(i.value) : i.value != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (key != null ? key.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    protected Object createCopy() {
        KeyValue i = new KeyValue();
        copyTo(i);
        return i;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("KeyValueTO").append("{");
        buf.append("key").append("=").append(String.valueOf(key)).append(", ");
        buf.append("value").append("=").append(String.valueOf(value)).append(", ");
        buf.append(super.toString());
        buf.append("}");
        return buf.toString();
    }
}
