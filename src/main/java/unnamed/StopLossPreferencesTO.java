/*
 * Concrete attached-order preferences for a stop loss, adding a stop type and a trail flag to the
 * price fields of AttachedPreferencesTO. A frozen DEFAULT instance is returned from blank().
 * Serialization needs protocol 36 or higher and appends stopType and then trail after the
 * superclass data. Copy, equality and hashing cover both new fields, while subtractFrom and addTo
 * process only stopType.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class StopLossPreferencesTO extends AttachedPreferencesTO implements Diffable {
    /**
     * Built and frozen in the static block; it is the shared blank value returned by blank().
     */
    public static final StopLossPreferencesTO DEFAULT;
    private boolean trail;
    private StopTypeEnum stopType;

    static {
        DEFAULT = new StopLossPreferencesTO();
        DEFAULT.makeReadOnly();
    }

    public StopLossPreferencesTO() {
        this.trail = false;
        // stopType starts as StopTypeEnum.DEFAULT, so makeReadOnly can freeze it without a null
        // check.
        this.stopType = StopTypeEnum.DEFAULT;
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        int version = reader.getRegistrySize();
        if (version < 36) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        } else {
            // After the superclass fields, stopType is read before trail; writeTo uses the same
            // order.
            super.readFrom(reader);
            this.stopType = (StopTypeEnum)reader.readObject();
            this.trail = reader.readBoolean();
        }
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int version = writer.getRegistrySize();
        if (version < 36) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        } else {
            super.writeTo(writer);
            writer.writeObject(this.stopType);
            writer.writeBoolean(this.trail);
        }
    }

    @Override
    protected void subtractFrom(DiffableObject other) {
        // Only stopType is diffed here; trail is left as this object's own value.
        super.subtractFrom(other);
        StopLossPreferencesTO that = (StopLossPreferencesTO)other;
        this.stopType = (StopTypeEnum)TransferObjects.diff(this.stopType, that.stopType);
    }

    /**
     * Copies trail and the stopType reference on top of the superclass copy.
     */
    protected void copyTo(StopLossPreferencesTO target) {
        super.copyTo(target);
        StopLossPreferencesTO copy = target;
        copy.trail = this.trail;
        copy.stopType = this.stopType;
    }

    @Override
    protected void addTo(DiffableObject other) {
        super.addTo(other);
        StopLossPreferencesTO that = (StopLossPreferencesTO)other;
        this.stopType = (StopTypeEnum)TransferObjects.merge(this.stopType, that.stopType);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        } else {
            StopLossPreferencesTO that = (StopLossPreferencesTO)obj;
            if (this.stopType != null) {
                if (!this.stopType.equals(that.stopType)) {
                    return false;
                }
            } else if (that.stopType != null) {
                return false;
            }

            // The trail flags must match as well as stopType and every superclass field.
            return this.trail == that.trail;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = (result << 5) - result + (this.stopType != null ? this.stopType.hashCode() : 0);
        // Adds 1 for a trailing stop and 0 otherwise, after the usual multiply by 31.
        result = (result << 5) - result + (this.trail ? 1 : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // Freezes the shared stop-type constant only after the superclass freeze succeeds.
            this.stopType.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        // A real copy is built here because AttachedPreferencesTO.createCopy returns null.
        StopLossPreferencesTO copy = new StopLossPreferencesTO();
        this.copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("StopLossPreferencesTO{");
        sb.append("stopType").append("=");
        sb.append(String.valueOf(this.stopType)).append(", ");
        sb.append("trail").append("=");
        sb.append(this.trail).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
}
