/*
 * Pairs a long timestamp with an ElementList of values for streaming and diffing. The superclass
 * part comes first, then the timestamp, then the list as a whole object, with a protocol floor of
 * 101 on both sides. The timestamp goes through the long subtract and add helpers. The list is
 * compared whole with nullIfEqual and restored with firstNonNull.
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

public class ChartValuesTO extends DiffableObject implements Diffable {
    public static final ChartValuesTO INSTANCE = new ChartValuesTO();
    
    static {
        INSTANCE.makeReadOnly();
    }
    private long timestamp;
    /**
     * Every new object starts out sharing this one list until readFrom or copyTo replaces the
     * reference.
     */
    private ElementList values = ElementList.EMPTY_LIST;

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        int protocolVersion = reader.getRegistrySize();
        if (protocolVersion < 101) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readFrom(reader);
        timestamp = reader.readLong();
        // Read after the timestamp because writeTo writes the timestamp first; the cast assumes an
        // ElementList sits at this position.
        values = (ElementList) reader.readObject();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int protocolVersion = writer.getRegistrySize();
        if (protocolVersion < 101) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeTo(writer);
        writer.writeLong(timestamp);
        writer.writeObject(values);

    }

    @Override
    protected void subtractFrom(DiffableObject prev) {
        super.subtractFrom(prev);
        ChartValuesTO prevChartValuesTO = (ChartValuesTO) prev;
        timestamp = TransferObjects.subtractLong(timestamp, prevChartValuesTO.timestamp);
        values = (ElementList) TransferObjects.nullIfEqual(values, prevChartValuesTO.values);
    }

    protected void copyTo(ChartValuesTO dest) {
        super.copyBase(dest);
        dest.timestamp = this.timestamp;
        // The list reference is shared with the copy; its elements are not duplicated here.
        dest.values = this.values;
    }

    @Override
    protected void addTo(DiffableObject prev) {
        super.addTo(prev);
        ChartValuesTO prevChartValuesTO = (ChartValuesTO) prev;
        timestamp = TransferObjects.addLong(timestamp, prevChartValuesTO.timestamp);
        values = (ElementList) TransferObjects.firstNonNull(values, prevChartValuesTO.values);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;

        ChartValuesTO that = (ChartValuesTO) o;

        if (timestamp != that.timestamp) return false;
        if (values != null ? !values.equals(that.values) : that.values != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Casting keeps only the low 32 bits of the timestamp, so timestamps 4294967301 and 5 add
        // the same amount before the list hash is mixed in.
        result = 31 * result + (int) timestamp;
        result = 31 * result + (values != null ? values.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // freezes the nested list along with this object
        if (super.makeReadOnly()) {
            // Reached only when the superclass call returns true, which is then passed back
            // unchanged.
            values.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        ChartValuesTO c = new ChartValuesTO();
        copyTo(c);
        return c;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ChartValuesTO{");
        sb.append("timestamp=").append(timestamp).append(", ");
        sb.append("values=").append(values).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
}
