/*
 * Carries the figures for one heat map parameter: a list of int values together with long minimum,
 * maximum and total fields. These four go on the wire after the base fields in the order maximum,
 * minimum, total, values, and only when protocolVersion is 50 or more. subtractFrom and addTo
 * handle the longs with TransferObjects.subtractLong and addLong and the list with diff and merge.
 * A frozen INSTANCE is the blank baseline.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.IntList;
import com.fenvetro.mobtr.api.TransferObjects;

public class HeatMapParameterDataTO extends DiffableObject implements Diffable {
    public static final HeatMapParameterDataTO INSTANCE = new HeatMapParameterDataTO();
    static {
        INSTANCE.makeReadOnly();
    }

    private IntList values = IntList.EMPTY;
    /**
     * All three longs start at 0L, which are the values the blank INSTANCE carries.
     */
    private long minimum = 0L;
    private long maximum = 0L;
    private long total = 0L;

    public HeatMapParameterDataTO() {
    }

    public DiffableObject blank() {
        return INSTANCE;
    }

    public void readFrom(DataReader reader) throws IOException {
        int protocolVersion = reader.getRegistrySize();
        if (protocolVersion < 50)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readFrom(reader);
        // The wire order is maximum, minimum, total, values, which is not the declaration order.
        // readFrom and writeTo must keep this same sequence.
        this.maximum = reader.readLong();
        this.minimum = reader.readLong();
        this.total = reader.readLong();
        this.values = (IntList) reader.readObject();
    }

    public void writeTo(DataWriter writer) throws IOException {
        int protocolVersion = writer.getRegistrySize();
        if (protocolVersion < 50)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeTo(writer);
        writer.writeLong(this.maximum);
        writer.writeLong(this.minimum);
        writer.writeLong(this.total);
        writer.writeObject(this.values);
    }

    protected void subtractFrom(DiffableObject a_obj) {
        super.subtractFrom(a_obj);
        HeatMapParameterDataTO that = (HeatMapParameterDataTO) a_obj;
        // Primitive longs cannot be null, so they go through subtractLong instead of diff. addTo
        // applies addLong to the same three fields.
        this.maximum = TransferObjects.subtractLong(this.maximum, that.maximum);
        this.minimum = TransferObjects.subtractLong(this.minimum, that.minimum);
        this.total = TransferObjects.subtractLong(this.total, that.total);
        this.values = (IntList) TransferObjects.diff(this.values, that.values);
    }

    protected void copyTo(HeatMapParameterDataTO a_cls) {
        super.copyBase(a_cls);
        a_cls.values = this.values;
        a_cls.minimum = this.minimum;
        a_cls.maximum = this.maximum;
        a_cls.total = this.total;
    }

    protected void addTo(DiffableObject a_obj) {
        super.addTo(a_obj);
        HeatMapParameterDataTO that = (HeatMapParameterDataTO) a_obj;
        this.maximum = TransferObjects.addLong(this.maximum, that.maximum);
        this.minimum = TransferObjects.addLong(this.minimum, that.minimum);
        this.total = TransferObjects.addLong(this.total, that.total);
        this.values = (IntList) TransferObjects.merge(this.values, that.values);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        HeatMapParameterDataTO that = (HeatMapParameterDataTO) obj;
        // The longs are compared directly with !=, and the list is compared null-safely.
        if (this.maximum != that.maximum)
            return false;
        if (this.minimum != that.minimum)
            return false;
        if (this.total != that.total)
            return false;
        if (this.values != null ? !this.values.equals(that.values) : that.values != null)
            return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // The (int) cast keeps only the low 32 bits of each long. A maximum of 4294967301 (2^32 +
        // 5) contributes the same as 5, so such objects share a hash while equals still tells them
        // apart.
        result = 31 * result + (int) this.maximum;
        result = 31 * result + (int) this.minimum;
        result = 31 * result + (int) this.total;
        result = 31 * result + (this.values != null ? this.values.hashCode() : 0);
        return result;
    }

    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // Only values is a mutable object, so it is the only field frozen here; the longs need
            // nothing.
            this.values.makeReadOnly();
            return true;
        } else
            return false;
    }

    protected Object createCopy() {
        HeatMapParameterDataTO result = new HeatMapParameterDataTO();
        copyTo(result);
        return result;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer("HeatMapParameterDataTO{");
        buffer.append("maximum=").append(this.maximum).append(", ");
        buffer.append("minimum=").append(this.minimum).append(", ");
        buffer.append("total=").append(this.total).append(", ");
        buffer.append("values=").append(this.values).append(", ");
        buffer.append(super.toString()).append("}");
        return buffer.toString();
    }

}
