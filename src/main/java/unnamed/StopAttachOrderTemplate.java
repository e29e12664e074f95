/*
 * Template for a stop sub-order attached to another order, holding a stop type and a trailing
 * flag. Setters require the object to be writable, and the stop type may not be null. Stream
 * methods write superclass fields, then the stop type, then the flag, and readFrom reads them back
 * in that order. Only stopType takes part in diff and merge; the flag is copied, compared, hashed
 * and streamed but never diffed.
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
 * A stop sub-order template specs
 */
public class StopAttachOrderTemplate extends AttachOrderTemplate implements Diffable {
    /**
     * Frozen shared prototype returned by blank(). ProtectedOrderTemplate also uses it as its
     * default stop-loss template.
     */
    public static final StopAttachOrderTemplate DEFAULT = new StopAttachOrderTemplate();

    static {
        DEFAULT.makeReadOnly();
    }

    // == Stop order params ==
    private StopTypeEnum stopType = StopTypeEnum.DEFAULT;

    /**
     * Defaults to false.
     */
    private boolean trailing;

    /**
     * Specifies the type of stop order.
     *
     * @param stopType the stop order type
     */
    public void setStopType(StopTypeEnum stopType) {
        // The write guard runs before the null check, so a frozen instance fails on writability
        // first.
        ensureWritable();
        checkNotNull(stopType);
        this.stopType = stopType;
    }

    /**
     * Specifies whether the stop order is "trailing"
     *
     * @param trailing if the order is "trailing"
     */
    public void setTrailing(boolean trailing) {
        ensureWritable();
        this.trailing = trailing;
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        int version = reader.getRegistrySize();
        // Rejects protocol versions below 39, and writeTo applies the same limit.
        if (version < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(reader);
        // Read order must match writeTo: the stop type first, then the trailing flag.
        stopType = (StopTypeEnum)reader.readObject();
        trailing = reader.readBoolean();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int version = writer.getRegistrySize();
        if (version < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(writer);
        writer.writeObject(stopType);
        writer.writeBoolean(trailing);
    }

    @Override
    protected void subtractFrom(DiffableObject prototype) {
        // Reduces only stopType against the prototype. The trailing flag stays as it is.
        super.subtractFrom(prototype);
        this.stopType = (StopTypeEnum)TransferObjects.diff(this.stopType, ((StopAttachOrderTemplate)prototype).stopType);
    }

    /**
     * Copies both fields. The stop type is shared by reference.
     */
    protected void copyTo(StopAttachOrderTemplate consumer) {
        super.copyTo(consumer);
        consumer.stopType = this.stopType;
        consumer.trailing = this.trailing;
    }

    @Override
    protected void addTo(DiffableObject state) {
        super.addTo(state);
        // Merges only stopType from state, mirroring subtractFrom.
        this.stopType = (StopTypeEnum)TransferObjects.merge(this.stopType, ((StopAttachOrderTemplate)state).stopType);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        StopAttachOrderTemplate stopAttachOrderTemplate = (StopAttachOrderTemplate) o;
        if (this.stopType != null ? !this.stopType.equals(stopAttachOrderTemplate.stopType) : stopAttachOrderTemplate.stopType != null)
            return false;
        // The trailing flag is compared here even though diffs do not carry it.
        if (this.trailing != stopAttachOrderTemplate.trailing) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.stopType != null ? this.stopType.hashCode() : 0);
        result = 31 * result + (this.trailing ? 1 : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // The stop type is frozen only when the superclass reports that it has just become
        // read-only.
        if (super.makeReadOnly()) {
            this.stopType.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        // Builds a fresh instance and copies both fields into it through copyTo.
        StopAttachOrderTemplate copy = new StopAttachOrderTemplate();
        this.copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "StopAttachOrderTemplateTO{" + "stopType=" + this.stopType + ", " + "trailing=" + this.trailing + ", " + super.toString() + "}";
    }
}
