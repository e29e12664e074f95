/*
 * Describes one chart by a nested identifier, a group number, a title string and a type number,
 * and moves it across the versioned stream with a protocol floor of 101. The nested identifier
 * goes through readObject and writeObject as a whole object, while the other fields use the typed
 * int and string calls. Its default points at the shared frozen ChartIdentifierTO instance. Diff,
 * copy, equality and hash code all walk the same four fields.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ChartInfoTO extends DiffableObject implements Diffable {

    /**
     * Creating this instance makes ChartIdentifierTO initialize first, because the chartIdentifier
     * field initializer reads ChartIdentifierTO.INSTANCE.
     */
    public static final ChartInfoTO INSTANCE = new ChartInfoTO();
    
    static {
        INSTANCE.makeReadOnly();
    }
    /**
     * Every new ChartInfoTO starts out pointing at this one shared identifier object until
     * readFrom or copyTo replaces the reference.
     */
    private ChartIdentifierTO chartIdentifier = ChartIdentifierTO.INSTANCE;
    private int group;
    private String localizedTitle = "";
    private int type = 0;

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
        // The cast assumes the stream holds a ChartIdentifierTO at this position; any other type
        // ends in a ClassCastException.
        chartIdentifier = (ChartIdentifierTO) reader.readObject();
        group = reader.readInt();
        localizedTitle = reader.readString();
        type = reader.readInt();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int protocolVersion = writer.getRegistrySize();
        if (protocolVersion < 101) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeTo(writer);
        writer.writeObject(chartIdentifier);
        writer.writeInt(group);
        writer.writeString(localizedTitle);
        writer.writeInt(type);
    }

    @Override
    protected void subtractFrom(DiffableObject prev) {
        super.subtractFrom(prev);
        ChartInfoTO prevChartInfoTO = (ChartInfoTO) prev;
        // The nested identifier and the title are compared whole with nullIfEqual, while group and
        // type use subtractInt; addTo mirrors this with firstNonNull and addInt.
        chartIdentifier = (ChartIdentifierTO) TransferObjects.nullIfEqual(chartIdentifier, prevChartInfoTO.chartIdentifier);
        group = TransferObjects.subtractInt(group, prevChartInfoTO.group);
        localizedTitle = (String) TransferObjects.nullIfEqual(localizedTitle, prevChartInfoTO.localizedTitle);
        type = TransferObjects.subtractInt(type, prevChartInfoTO.type);
    }

    protected void copyTo(ChartInfoTO dest) {
        super.copyBase(dest);
        dest.localizedTitle = this.localizedTitle;
        // The identifier reference is shared, not cloned, so the source and the copy point to the
        // same ChartIdentifierTO.
        dest.chartIdentifier = this.chartIdentifier;
        dest.type = this.type;
        dest.group = group;
    }

    @Override
    protected void addTo(DiffableObject prev) {
        super.addTo(prev);
        ChartInfoTO prevChartInfoTO = (ChartInfoTO) prev;
        chartIdentifier = (ChartIdentifierTO) TransferObjects.firstNonNull(chartIdentifier, prevChartInfoTO.chartIdentifier);
        group = TransferObjects.addInt(group, prevChartInfoTO.group);
        localizedTitle = (String) TransferObjects.firstNonNull(localizedTitle, prevChartInfoTO.localizedTitle);
        type = TransferObjects.addInt(type, prevChartInfoTO.type);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;

        ChartInfoTO that = (ChartInfoTO) o;

        if (chartIdentifier != null ? !chartIdentifier.equals(that.chartIdentifier) : that.chartIdentifier != null)
            return false;
        if (group != that.group)
            return false;
        if (localizedTitle != null ? !localizedTitle.equals(that.localizedTitle) : that.localizedTitle != null)
            return false;
        if (type != that.type)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The nested identifier contributes its own hashCode, which for ChartIdentifierTO mixes
        // code, source and symbol; a null identifier counts as 0.
        result = 31 * result + (chartIdentifier != null ? chartIdentifier.hashCode() : 0);
        result = 31 * result + group;
        result = 31 * result + (localizedTitle != null ? localizedTitle.hashCode() : 0);
        result = 31 * result + type;
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // freezes the nested identifier along with this object
        if (super.makeReadOnly()) {
            // Runs only when the superclass call returns true, and that true is passed back so
            // callers see the same result.
            chartIdentifier.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        ChartInfoTO c = new ChartInfoTO();
        copyTo(c);
        return c;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChartInfoTO{");
        sb.append("chartIdentifier=").append(chartIdentifier).append(", ");
        sb.append("group=").append(group).append(", ");
        sb.append("localizedTitle=").append(localizedTitle).append(", ");
        sb.append("type=").append(type).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
}
