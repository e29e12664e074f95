/*
 * A multi-valued map from TransferObject keys to value lists, kept as three lists: keys, one flat
 * allValues list holding every value in insertion order, and indexMap, whose entry at a key's
 * position is an IntList of that key's positions in allValues. put appends to all three, and
 * getValuesFor reads them back through indexMap. The remaining methods copy, serialize, diff
 * against a base, compare, hash and freeze the three lists together.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ListValuesMap extends com.fenvetro.mobtr.api.DiffableObject implements com.fenvetro.mobtr.api.Diffable  {
    /**
     * Shared empty instance; the static block freezes it during class initialization, and blank()
     * returns this same object.
     */
    public static final ListValuesMap DEFAULT = new ListValuesMap();
    static {
        DEFAULT.makeReadOnly();
    }

    /**
     * All three fields start as the shared EMPTY_LIST, and put checks keys against it by identity
     * to decide when to allocate real lists, so the three must be replaced together.
     */
    private com.fenvetro.mobtr.api.ElementList keys = com.fenvetro.mobtr.api.ElementList.EMPTY_LIST;
    private com.fenvetro.mobtr.api.ElementList allValues = com.fenvetro.mobtr.api.ElementList.EMPTY_LIST;
    private com.fenvetro.mobtr.api.ElementList indexMap = com.fenvetro.mobtr.api.ElementList.EMPTY_LIST;

    public com.fenvetro.mobtr.api.DiffableObject blank() {
        return DEFAULT;
    }

    // indexMap holds, per key, the positions of that key's entries in allValues
    public com.fenvetro.mobtr.api.ElementList getValuesFor(com.fenvetro.mobtr.api.TransferObject key) {
        // indexOf returns the first matching key, so a key put twice is answered from its first
        // put.
        int ix = keys.indexOf(key);
        // An unknown key gets the shared EMPTY_LIST constant, not a fresh list.
        if (ix == -1) return com.fenvetro.mobtr.api.ElementList.EMPTY_LIST;

        com.fenvetro.mobtr.api.IntList valuesMap = (com.fenvetro.mobtr.api.IntList) indexMap.get(ix);
        // Example: after put(a, [x, y]) and put(b, [z]), allValues is [x, y, z] and indexMap is
        // [[0, 1], [2]], so for b the loop reads position 2 and returns [z].
        com.fenvetro.mobtr.api.ElementList result = new com.fenvetro.mobtr.api.ElementList(valuesMap.getSize());
        for (int i = 0; i < valuesMap.getSize(); i++) {
            int ax = valuesMap.get(i);
            Object values = allValues.get(ax);
            result.add(values);
        }
        return result;
    }

    public com.fenvetro.mobtr.api.ElementList getKeys() {
        return keys;
    }

    /** Adds a key with its values: the values go to the end of allValues, their positions to indexMap. */
    public void put(com.fenvetro.mobtr.api.TransferObject key, com.fenvetro.mobtr.api.ElementList values) {
        ensureWritable();
        // The identity check catches the first put on an instance and gives it three lists of its
        // own instead of the shared constant.
        if (keys == com.fenvetro.mobtr.api.ElementList.EMPTY_LIST) {
            keys = new com.fenvetro.mobtr.api.ElementList();
            allValues = new com.fenvetro.mobtr.api.ElementList();
            indexMap = new com.fenvetro.mobtr.api.ElementList();
        }
        com.fenvetro.mobtr.api.IntList positions = new com.fenvetro.mobtr.api.IntList(values.size());
        for (int i = 0; i < values.size(); i++) {
            // Each position is the size of allValues just before the value is appended, so one
            // key's positions are consecutive.
            positions.add(allValues.size());
            allValues.add(values.get(i));
        }
        // keys and indexMap grow together, keeping a key and its position list at the same index,
        // which getValuesFor relies on.
        keys.add(key);
        indexMap.add(positions);
    }

    protected void copyInto(ListValuesMap qdest) {
        super.copyBase(qdest);
        ListValuesMap dest = (ListValuesMap) qdest;
        // References are shared, not cloned: the copy and this object hold the same three list
        // objects.
        dest.keys = keys;
        dest.allValues = allValues;
        dest.indexMap = indexMap;
    }
    


    public void readFrom(com.fenvetro.mobtr.api.DataReader in) throws IOException {
        int protocolVersion = in.getRegistrySize();
        if (protocolVersion < 66) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.readFrom(in);
        // Fields are read in the order writeTo writes them, allValues, indexMap, keys, after the
        // superclass part; changing one order without the other misreads the stream.
        allValues = (com.fenvetro.mobtr.api.ElementList) in.readObject();
        indexMap = (com.fenvetro.mobtr.api.ElementList) in.readObject();
        keys = (com.fenvetro.mobtr.api.ElementList) in.readObject();
    }

    public void writeTo(com.fenvetro.mobtr.api.DataWriter out) throws IOException {
        int protocolVersion = out.getRegistrySize();
        if (protocolVersion < 66) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.writeTo(out);
        out.writeObject(allValues);
        out.writeObject(indexMap);
        out.writeObject(keys);
    }

    protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject qbase) {
        super.subtractFrom(qbase);
        ListValuesMap base = (ListValuesMap) qbase;
        // Each field is passed with the base's same field through nullIfEqual; addTo mirrors this
        // with firstNonNull over the same three fields.
        allValues = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(allValues, base.allValues);
        indexMap = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(indexMap, base.indexMap);
        keys = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(keys, base.keys);
    }

    protected void addTo(com.fenvetro.mobtr.api.DiffableObject qbase) {
        super.addTo(qbase);
        ListValuesMap base = (ListValuesMap) qbase;
        allValues = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.firstNonNull(allValues, base.allValues);
        indexMap = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.firstNonNull(indexMap, base.indexMap);
        keys = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.firstNonNull(keys, base.keys);
    }

    public boolean equals(Object q) {
        if (!super.equals(q)) return false;
        ListValuesMap that = (ListValuesMap) q;
        if (allValues != null ? !allValues.equals(that.allValues) : that.allValues != null) return false;
        if (indexMap != null ? !indexMap.equals(that.indexMap) : that.indexMap != null) return false;
        if (keys != null ? !keys.equals(that.keys) : that.keys != null) return false;
        return true;
    }
    

    public int hashCode() {
        int t = super.hashCode();
        t = t * 31 + (allValues != null ? allValues.hashCode() : 0);
        t = t * 31 + (indexMap != null ? indexMap.hashCode() : 0);
        t = t * 31 + (keys != null ? keys.hashCode() : 0);
        return t;
    }
    
    public boolean makeReadOnly() {
        // The lists are frozen only when super.makeReadOnly returns true; on false nothing here
        // runs and false is passed on.
        if (!super.makeReadOnly()) return false;
        allValues.makeReadOnly();
        indexMap.makeReadOnly();
        keys.makeReadOnly();
        return true;
    }
    

	protected Object createCopy() {
        ListValuesMap result = new ListValuesMap();
        copyInto(result);
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ListValuesMapTO").append("{");
        sb.append("allValues=").append(String.valueOf(allValues)).append(", ");
        sb.append("indexMap=").append(String.valueOf(indexMap)).append(", ");
        sb.append("keys=").append(String.valueOf(keys)).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
}
