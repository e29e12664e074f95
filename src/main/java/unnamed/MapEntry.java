/*
 * Pairs a key with a transfer-object value so the pair can be diffed, frozen, cloned and written
 * like other transfer objects. keyIsTransferObject, set by the constructor or read from the
 * stream, picks how the key is treated on every path: transfer-object keys are cloned, frozen,
 * diffed and written as objects, while other keys are shared, compared through TransferObjects
 * helpers and written only when they are Strings. The value is handled as a transfer object
 * throughout.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;

public class MapEntry extends DiffableObject implements Diffable {
    public static MapEntry PROTOTYPE = new MapEntry();

    transient Object key;
    TransferObject value;
    /**
     * Cached at construction so later steps need no instanceof test; copyStateTo and readFrom set
     * it directly.
     */
    private boolean keyIsTransferObject;

    // Constructors
    MapEntry(Object key, TransferObject value) {
        this.key = key;
        this.value = value;

        this.keyIsTransferObject = (key instanceof TransferObject);
    }

    public MapEntry() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MapEntry entry = (MapEntry) o;

        // Key and value both take part in equality, and hashCode combines the same two fields as
        // 31 * keyHash + valueHash.
        if (key != null ? !key.equals(entry.key) : entry.key != null) return false;
        if (value != null ? !value.equals(entry.value) : entry.value != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = (key != null ? key.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public Object clone() {
        Object k;
        if (key != null) {
            if (keyIsTransferObject) {
                k = ((TransferObject) key).clone();
            } else {
                k = key;
            }
        } else k = null;

        TransferObject v;
        if (value != null) {
            v = (TransferObject) value.clone();
        } else v = null;

        // The new entry is built through the constructor, which recomputes keyIsTransferObject
        // from the copied key.
        return new MapEntry(k, v);
    }

    @Override
    public boolean makeReadOnly() {
        boolean modified = super.makeReadOnly();

        if (modified) {
            // Key and value are frozen only on the entry's first change to read-only, and a key
            // that is not a transfer object is left alone.
            if (key != null && keyIsTransferObject) {
                ((TransferObject) key).makeReadOnly();
            }
            if (value != null) {
                value.makeReadOnly();
            }
        }

        return modified;
    }

    @Override
    public String toString() {
        StringBuffer b = new StringBuffer();
        b.append('[');
        b.append(key);
        b.append(',');
        b.append(value);
        b.append(']');

        return b.toString();
    }

    @Override
    protected void subtractFrom(DiffableObject other) {
        MapEntry that = (MapEntry) other;

        // The key is diffed with the value rule when it is a transfer object, and otherwise handed
        // to nullIfEqual.
        key = keyIsTransferObject ?
                mergeValues((TransferObject) key, (TransferObject) that.key) :
                mergeObjects(key, that.key);
        value = mergeValues(value, that.value);
    }

    @Override
    protected void addTo(DiffableObject other) {
        MapEntry that = (MapEntry) other;

        key = keyIsTransferObject ? updateValues((TransferObject) key, (TransferObject) that.key) : updateObjects(key, that.key);
        value = updateValues(value, that.value);
    }

    @Override
    public DiffableObject blank() {
        return PROTOTYPE;
    }

    private void writeStamp(DataWriter out) throws IOException {
        if (keyIsTransferObject) {
            out.writeObject(key);
        } else {
            if (key instanceof String) {
                // The format depends on the writer's registry size: above 21, an int marker comes
                // first, 1 followed by the String or 0 with no key; otherwise the String, or null,
                // is written with no marker.
                if (out.getRegistrySize() > 21) {
                    out.writeInt(1);
                }
                out.writeString((String) key);
            } else {
                // A key that is neither a transfer object nor a String is not written, so it is
                // lost on reading; older streams get a null string in its place.
                if (out.getRegistrySize() > 21) {
                    out.writeInt(0);
                } else {
                    out.writeString(null);
                }
            }
        }
    }

    private void resetStamp(DataReader in) throws IOException {
        // Mirrors writeStamp, so reader and writer need the same registry-size branch; when marker
        // 0 is read the key keeps its current value, null on a new entry.
        if (keyIsTransferObject) {
            key = in.readObject();
        } else {
            if (in.getRegistrySize() > 21) {
                int i = in.readInt();
                if (i == 1) key = in.readString();
            } else {
                key = in.readString();
            }
        }
    }

    private static final TransferObject mergeValues(TransferObject left, TransferObject right) {
        // A missing right side yields left.getSelf(), so left must be non-null in that case;
        // otherwise the pair goes to TransferObjects.diff.
        return (right == null ? left.getSelf() : TransferObjects.diff(left, right));
    }

    private static final TransferObject updateValues(TransferObject left, TransferObject right) {
        // With no update for this side, the left value's state is reset in place and the value is
        // returned as is.
        if (right == null) {
            if (left != null)
                left.resetState();
        } else {
            left = TransferObjects.merge(left, right);
        }

        return left;
    }

    private static final Object mergeObjects(Object left, Object right) {
        return TransferObjects.nullIfEqual(left, right);
    }

    private static final Object updateObjects(Object left, Object right) {
        return (right != null ? TransferObjects.firstNonNull(left, right) : left);
    }

    protected void copyStateTo(MapEntry c) {
        // Used by createCopy: the copy shares the key and value references instead of cloning
        // them, unlike clone.
        super.copyBase(c);
        ((MapEntry) c).keyIsTransferObject = this.keyIsTransferObject;
        ((MapEntry) c).key = key;
        ((MapEntry) c).value = value;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        super.readFrom(in);

        // The flag is read before the key because resetStamp uses it to choose the key format; the
        // order matches writeTo: base, flag, value, key.
        keyIsTransferObject = in.readBoolean();

        value = (TransferObject) in.readObject();

        resetStamp(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        super.writeTo(out);

        out.writeBoolean(keyIsTransferObject);

        out.writeObject(value);

        writeStamp(out);
    }

    @Override
    protected Object createCopy() {
        MapEntry copy = new MapEntry();
        copyStateTo(copy);
        return copy;
    }

}
