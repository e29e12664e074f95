/*
 * Wraps a single long value so it can be streamed, diffed and copied. The superclass part goes
 * first, then the long, and protocol versions below 101 are refused on both sides. subtractFrom
 * and addTo combine the value with a previous object's value through the long helpers.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ChartValueTO extends DiffableObject implements Diffable {

    /**
     * Unlike the other classes here, this shared frozen instance is private; outside code reaches
     * it only through blank().
     */
    private static final ChartValueTO INSTANCE = new ChartValueTO();
    
    static {
        INSTANCE.makeReadOnly();
    }
    private long value;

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
        // A single readLong matches the single writeLong in writeTo, so the stream stays aligned
        // for whatever follows.
        value = reader.readLong();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int protocolVersion = writer.getRegistrySize();
        if (protocolVersion < 101) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeTo(writer);
        writer.writeLong(value);
    }

    @Override
    protected void subtractFrom(DiffableObject prev) {
        super.subtractFrom(prev);
        ChartValueTO prevChartValueTO = (ChartValueTO) prev;
        value = TransferObjects.subtractLong(value, prevChartValueTO.value);
    }

    protected void copyTo(ChartValueTO dest) {
        super.copyBase(dest);
        // Only the superclass base and the long are copied; there is no nested object to share.
        dest.value = this.value;
    }

    @Override
    protected void addTo(DiffableObject prev) {
        super.addTo(prev);
        ChartValueTO prevChartValueTO = (ChartValueTO) prev;
        value = TransferObjects.addLong(value, prevChartValueTO.value);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;

        ChartValueTO that = (ChartValueTO) o;

        if (value != that.value) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The cast keeps only the low 32 bits, so a value of 4294967301 contributes 5, the same as
        // 5 itself; equal objects still hash equally.
        result = 31 * result + (int) value;
        return result;
    }

    @Override
    protected Object createCopy() {
        ChartValueTO c = new ChartValueTO();
        copyTo(c);
        return c;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ChartValueTO{");
        sb.append("value=").append(value).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
}
