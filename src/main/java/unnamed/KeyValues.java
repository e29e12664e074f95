/*
 * Holds an ordered list of KeyValue entries and looks values up by key with a linear scan. add
 * appends an entry without checking whether the key is already present, and get and remove act
 * only on the first entry whose key matches. Before each change, the list is replaced with the
 * result of makeWritable, so a shared or frozen list is never modified in place. Serialization
 * needs protocol version 38 or higher, and the whole list is diffed and merged as one field.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class KeyValues extends DiffableObject implements Diffable {
    /**
     * Not declared final, but frozen in the static block right after it is built; blank() returns
     * it.
     */
    public static KeyValues INSTANCE;
    static {
        INSTANCE = new KeyValues();
        INSTANCE.makeReadOnly();
    }

    private ElementList keyValues;

    public KeyValues() {
        // Every new object starts out sharing EMPTY_LIST, which is why add and remove call
        // makeWritable before changing it.
        keyValues = ElementList.EMPTY_LIST;
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    /**
     * Duplicate keys are allowed: add("k","1") then add("k","2") keeps both entries, and get("k")
     * returns "1". Both strings pass through the null checks in KeyValue's setters.
     */
    public void add(String key, String value) {
        ensureWritable();
        KeyValue obj = new KeyValue();
        obj.setKey(key);
        obj.setValue(value);
        // the shared list may be read-only, so work on a modifiable copy
        keyValues = (ElementList) keyValues.makeWritable();
        keyValues.add(obj);
    }

    /**
     * A read with no writability check, so it also works on the frozen INSTANCE; it returns null
     * when no entry has the key.
     */
    public String get(String key) {
        checkNotNull(key);
        int i = indexOf(key);
        if (i >= 0) {
            KeyValue keyValue = (KeyValue) keyValues.get(i);
            return keyValue.getValue();
        } else {
            return null;
        }
    }

    public String getValue(String key) {
        return get(key);
    }

    /**
     * Removes only the first matching entry and returns its value, or returns null and leaves the
     * list unchanged when the key is missing.
     */
    public String remove(String key) {
        ensureWritable();
        String result;
        checkNotNull(key);
        int i = indexOf(key);
        if (i >= 0) {
            KeyValue keyValue = (KeyValue) keyValues.get(i);
            result = keyValue.getValue();
            keyValues = (ElementList) keyValues.makeWritable();
            keyValues.remove(i);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Compares each entry's key against the argument from index 0 up and returns the first match,
     * or -1; the cost grows with the list size.
     */
    private int indexOf(String key) {
        for (int i = 0; i < keyValues.size(); ++i) {
            KeyValue keyValue = (KeyValue) keyValues.get(i);
            if (keyValue.getKey().equals(key))
                return i;
        }
        return -1;
    }

    @Override
    public void readFrom(DataReader rd) throws IOException {
        int version = rd.getRegistrySize();
        if (version < 38) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(rd);
        // The whole list arrives as a single object, in the same place writeTo puts it.
        keyValues = (ElementList) rd.readObject();
    }

    @Override
    public void writeTo(DataWriter wr) throws IOException {
        int version = wr.getRegistrySize();
        if (version < 38) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(wr);
        wr.writeObject(keyValues);
    }

    @Override
    protected void subtractFrom(DiffableObject base0) {
        super.subtractFrom(base0);
        KeyValues base = (KeyValues) base0;
        // The list is diffed as one value against the base's list, not entry by entry.
        keyValues = (ElementList) TransferObjects.diff(keyValues, base.keyValues);
    }

    protected void copyTo(KeyValues impl) {
        super.copyBase(impl);
        impl.keyValues = keyValues;
    }

    @Override
    protected void addTo(DiffableObject base0) {
        super.addTo(base0);
        KeyValues base = (KeyValues) base0;
        keyValues = (ElementList) TransferObjects.merge(keyValues, base.keyValues);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        KeyValues i = (KeyValues) o;
        if (keyValues != null ? !keyValues.equals(i.keyValues) : i.keyValues != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (keyValues != null ? keyValues.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // Freezing also freezes the current list, so any later add or remove has to work on
            // the writable replacement that makeWritable returns.
            keyValues.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        KeyValues i = new KeyValues();
        copyTo(i);
        return i;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("KeyValuesTO").append("{");
        buf.append("keyValues").append("=").append(String.valueOf(keyValues)).append(", ");
        buf.append(super.toString());
        buf.append("}");
        return buf.toString();
    }
}
