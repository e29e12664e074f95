/*
 * Priced order template for a stop order, holding a stop type and a numeric trailing offset.
 * Setters require the object to be writable, and the stop type may not be null. The stop type is
 * diffed and merged through TransferObjects.diff and merge, and the offset through subtractLong
 * and addLong. Stream methods write superclass fields, then the stop type, then the offset.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * A stop order template with a stop type and a trailing offset
 */
public class StopOrderTemplate extends PricedOrderTemplate implements Diffable {
    /**
     * Frozen shared prototype returned by blank().
     */
    public static final StopOrderTemplate DEFAULT = new StopOrderTemplate();

    static { DEFAULT.makeReadOnly(); }

    // == Stop order params ==

    private StopTypeEnum stopType = StopTypeEnum.DEFAULT;

    /**
     * Defaults to 0. The setter applies no range check.
     */
    private long trailingOffset;

    /**
     * Specifies the type of stop order.
     *
     * @param stopType the stop order type
     */
    public void setStopType(StopTypeEnum stopType) {
        ensureWritable();
        checkNotNull(stopType);
        this.stopType = stopType;
    }

    /**
     * Requires a writable instance and stores the offset unchanged.
     */
    public void setTrailingOffset(long trailingOffset) {
        ensureWritable();
        this.trailingOffset = trailingOffset;
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        // Rejects protocol versions below 39, and writeTo applies the same limit.
        int version = reader.getRegistrySize();
        if (version < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(reader);
        // Read order must match writeTo: the stop type first, then the offset.
        stopType = (StopTypeEnum)reader.readObject();
        trailingOffset = reader.readLong();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int version = writer.getRegistrySize();
        if (version < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(writer);
        writer.writeObject(stopType);
        writer.writeLong(trailingOffset);
    }

    @Override
    protected void subtractFrom(DiffableObject prototype) {
        // Both fields are replaced by their difference from the prototype, after the superclass
        // fields.
        super.subtractFrom(prototype);
        this.stopType = (StopTypeEnum)TransferObjects.diff(this.stopType, ((StopOrderTemplate)prototype).stopType);
        this.trailingOffset = TransferObjects.subtractLong(this.trailingOffset, ((StopOrderTemplate)prototype).trailingOffset);
    }

    protected void copyTo(StopOrderTemplate consumer) {
        super.copyTo(consumer);
        consumer.stopType = this.stopType;
        consumer.trailingOffset = this.trailingOffset;
    }

    @Override
    protected void addTo(DiffableObject state) {
        super.addTo(state);
        // Restores both fields from state with the counterpart operations of subtractFrom.
        this.stopType = (StopTypeEnum)TransferObjects.merge(this.stopType, ((StopOrderTemplate)state).stopType);
        this.trailingOffset = TransferObjects.addLong(this.trailingOffset, ((StopOrderTemplate)state).trailingOffset);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        StopOrderTemplate stopOrderTemplate = (StopOrderTemplate) o;
        if (this.stopType != null ? !this.stopType.equals(stopOrderTemplate.stopType) : stopOrderTemplate.stopType != null)
            return false;
        // Compares the offset by value.
        if (this.trailingOffset != stopOrderTemplate.trailingOffset) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.stopType != null ? this.stopType.hashCode() : 0);
        // The cast keeps only the low 32 bits. For example, offsets 5 and 4294967301 (2^32 + 5)
        // contribute the same value.
        result = 31 * result + (int) this.trailingOffset;
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // Freezes the stop type only when the superclass call returns true.
        if (super.makeReadOnly()) {
            this.stopType.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        // Creates a new instance and fills it from this one through copyTo.
        StopOrderTemplate copy = new StopOrderTemplate();
        this.copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "StopOrderTemplateTO{" + "stopType=" + this.stopType + ", " + "trailingOffset=" + this.trailingOffset + ", " + super.toString() + "}";
    }
}
