/*
 * Holds a LongList of values and bounds and picks the value for an input by scanning the bounds,
 * falling back when none applies. The list is serialized from protocol 79, diffed against a base,
 * compared, hashed and frozen together with the object.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ValueRanges extends com.fenvetro.mobtr.api.DiffableObject implements com.fenvetro.mobtr.api.Diffable  {
    public static final ValueRanges DEFAULT = new ValueRanges();
    static {
        DEFAULT.makeReadOnly();
    }

    /**
     * Starts as the shared LongList.DEFAULT.
     */
    private LongList ranges = LongList.DEFAULT;

    // ranges holds value/upper-bound pairs; an odd trailing element is the value past the last bound
    public long lookupRange(long min) {
        // Only odd indexes are bounds. Each is tested against min with DecimalValue.compare, and
        // the first negative result returns the value just before that bound. Example: for [10,
        // 100, 20, 500, 30], a negative compare against 100 gives 10; failing that, a negative
        // compare against 500 gives 20; otherwise the loop ends.
        for (int i = 1; i < ranges.size(); i+=2) {
            if (com.fenvetro.mobtr.api.DecimalValue.compare(min, ranges.get(i)) < 0) {
                return ranges.get(i - 1);
            }
        }
        // After the loop an odd-length list falls back to its last element, 30 in the example; an
        // even-length or empty list returns 1.
        if (ranges.size() % 2 == 1) return ranges.get(ranges.size() - 1);
        else return 1L;
    }

    public com.fenvetro.mobtr.api.DiffableObject blank() {
        return DEFAULT;
    }

    protected void copyInto(ValueRanges qdest) {
        super.copyBase(qdest);
        ValueRanges dest = (ValueRanges) qdest;
        // The copy shares the same LongList object.
        dest.ranges = ranges;
    }
    


    public void readFrom(com.fenvetro.mobtr.api.DataReader in) throws IOException {
        int protocolVersion = in.getRegistrySize();
        // Versions below 79 are refused before anything is read.
        if (protocolVersion < 79) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.readFrom(in);
        ranges = (LongList) in.readObject();
    }

    public void writeTo(com.fenvetro.mobtr.api.DataWriter out) throws IOException {
        int protocolVersion = out.getRegistrySize();
        if (protocolVersion < 79) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.writeTo(out);
        out.writeObject(ranges);
    }

    protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject qbase) {
        super.subtractFrom(qbase);
        ValueRanges base = (ValueRanges) qbase;
        // nullIfEqual here pairs with firstNonNull in addTo.
        ranges = (LongList) com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(ranges, base.ranges);
    }

    protected void addTo(com.fenvetro.mobtr.api.DiffableObject qbase) {
        super.addTo(qbase);
        ValueRanges base = (ValueRanges) qbase;
        ranges = (LongList) com.fenvetro.mobtr.api.TransferObjects.firstNonNull(ranges, base.ranges);
    }

    public boolean equals(Object q) {
        if (!super.equals(q)) return false;
        ValueRanges that = (ValueRanges) q;
        if (ranges != null ? !ranges.equals(that.ranges) : that.ranges != null) return false;
        return true;
    }
    

    public int hashCode() {
        int t = super.hashCode();
        t = t * 31 + (ranges != null ? ranges.hashCode() : 0);
        return t;
    }
    
    public boolean makeReadOnly() {
        if (!super.makeReadOnly()) return false;
        // Freezes the list too, which copies made earlier by copyInto also hold.
        ranges.makeReadOnly();
        return true;
    }
    

	protected Object createCopy() {
        ValueRanges result = new ValueRanges();
        copyInto(result);
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ValueRangesTO").append("{");
        sb.append("ranges=").append(String.valueOf(ranges)).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
}
