/*
 * Represents one named account metric, made of a string key, a long value and an AccountMetricType
 * that starts as AccountMetricType.value, and can be streamed only for protocol version 66 or
 * later. The type is read and written only from version 69, the lowest version AccountMetricType
 * accepts, so older streams never reach its version check. A read-only instance built in a static
 * block is what blank() returns. subtractFrom and addTo, copyTo and createCopy, and equals and
 * hashCode each cover key, type and value.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AccountMetric extends DiffableObject implements Diffable {
    private long value;
    private String key = "";
    private AccountMetricType type = AccountMetricType.value;

    /**
     * Not final, but assigned only in the static block below, which also freezes it before any
     * caller can use blank().
     */
    public static AccountMetric instance;

    static {
        instance = new AccountMetric();
        instance.makeReadOnly();
    }

    public long getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        ensureWritable();
        this.key = key;
    }

    public void setValue(long value) {
        ensureWritable();
        this.value = value;
    }

    public DiffableObject blank() {
        return instance;
    }

    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // Versions 66 to 68 read only key and value after the base part, and type keeps its
        // current value, such as the field default on a new object; below 66, the method throws
        // before reading anything.
        if (version < 66)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        else {
            super.readFrom(in);
            key = in.readString();
            if(version >= 69)
                type = (AccountMetricType) in.readObject();
            value = in.readLong();
        }
    }

    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        // Must mirror readFrom exactly: base part, key, then type only from version 69, then
        // value.
        if (version < 66)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        else {
            super.writeTo(out);
            out.writeString(key);
            if(version >= 69)
                out.writeObject(type);
            out.writeLong(value);
            return;
        }
    }

    protected void subtractFrom(DiffableObject that) {
        super.subtractFrom(that);
        AccountMetric that0 = (AccountMetric) that;
        key = (String) TransferObjects.nullIfEqual(key, that0.key);
        type = (AccountMetricType) TransferObjects.nullIfEqual(type, that0.type);
        value = TransferObjects.subtractLong(value, that0.value);
    }

    protected void copyTo(AccountMetric that) {
        // copyBase fills the inherited part, and the type reference is shared with the copy.
        super.copyBase(that);
        that.key = key;
        that.value = value;
        that.type = type;
    }

    protected void addTo(DiffableObject that) {
        super.addTo(that);
        AccountMetric that0 = (AccountMetric) that;
        key = (String) TransferObjects.firstNonNull(key, that0.key);
        type = (AccountMetricType) TransferObjects.firstNonNull(type, that0.type);
        value = TransferObjects.addLong(value, that0.value);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        AccountMetric that = (AccountMetric) o;
        if (key == null ? that.key != null : !key.equals(that.key))
            return false;
        if (type == null ? that.type != null : !type.equals(that.type))
            return false;
        return value == that.value;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (key == null ? 0 : key.hashCode());
        result = 31 * result + (type == null ? 0 : type.hashCode());
        result = 31 * result + (int) value;
        return result;
    }

    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // type is dereferenced without a check, so it must be non-null whenever the object is
            // frozen; the field initialiser covers new objects.
            type.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    protected Object createCopy() {
        AccountMetric that = new AccountMetric();
        copyTo(that);
        return that;
    }

    public String toString() {
        return "AccountMetricTO{" + "key=" + String.valueOf(key) + ", " + "type=" + String.valueOf(type) + ", " + "value=" + value + ", " + super.toString() + "}";
    }
}
