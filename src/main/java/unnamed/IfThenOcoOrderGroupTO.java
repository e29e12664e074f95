/*
 * Order group that pairs an "if" OrderTO with an OcoOrderGroupTO on top of OrderGroupTO. A shared
 * read-only DEFAULT instance is built once and returned from blank(). Serialization needs protocol
 * version 53 or higher and writes the superclass fields, then ifOrder, then ocoOrderGroup. Diff,
 * merge, equality and hashing call the superclass first and then handle the two nested objects.
 * createCopy produces shallow copies.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class IfThenOcoOrderGroupTO extends OrderGroupTO implements Diffable {
    /**
     * Frozen in the static block right after construction; because blank() hands out this single
     * instance, callers must not try to change it.
     */
    public static final IfThenOcoOrderGroupTO DEFAULT;
    private OrderTO ifOrder;
    private OcoOrderGroupTO ocoOrderGroup;

    static {
        DEFAULT = new IfThenOcoOrderGroupTO();
        DEFAULT.makeReadOnly();
    }

    /**
     * Starts from the shared OrderTO.EMPTY and OcoOrderGroupTO.DEFAULT instances, so both fields
     * are non-null before any read.
     */
    public IfThenOcoOrderGroupTO() {
        this.ifOrder = OrderTO.EMPTY;
        this.ocoOrderGroup = OcoOrderGroupTO.DEFAULT;
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        int version = reader.getRegistrySize();
        // Streams below protocol 53 cannot hold this group, so reading fails with
        // InvalidObjectException.
        if (version < 53) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        } else {
            // Superclass data precedes ifOrder and ocoOrderGroup; writeTo keeps the same order.
            super.readFrom(reader);
            this.ifOrder = (OrderTO)reader.readObject();
            this.ocoOrderGroup = (OcoOrderGroupTO)reader.readObject();
        }
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int version = writer.getRegistrySize();
        if (version < 53) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        } else {
            super.writeTo(writer);
            writer.writeObject(this.ifOrder);
            writer.writeObject(this.ocoOrderGroup);
        }
    }

    @Override
    protected void subtractFrom(DiffableObject other) {
        super.subtractFrom(other);
        IfThenOcoOrderGroupTO that = (IfThenOcoOrderGroupTO)other;
        // Both nested objects are diffed as whole objects through TransferObjects.diff rather than
        // compared field by field here.
        this.ifOrder = (OrderTO)TransferObjects.diff(this.ifOrder, that.ifOrder);
        this.ocoOrderGroup = (OcoOrderGroupTO)TransferObjects.diff(this.ocoOrderGroup, that.ocoOrderGroup);
    }

    /**
     * The nested order and OCO group are copied by reference, so the copy and the source share
     * them.
     */
    protected void copyTo(IfThenOcoOrderGroupTO target) {
        super.copyTo(target);
        IfThenOcoOrderGroupTO copy = target;
        copy.ifOrder = this.ifOrder;
        copy.ocoOrderGroup = this.ocoOrderGroup;
    }

    @Override
    protected void addTo(DiffableObject other) {
        super.addTo(other);
        IfThenOcoOrderGroupTO that = (IfThenOcoOrderGroupTO)other;
        this.ifOrder = (OrderTO)TransferObjects.merge(this.ifOrder, that.ifOrder);
        this.ocoOrderGroup = (OcoOrderGroupTO)TransferObjects.merge(this.ocoOrderGroup, that.ocoOrderGroup);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        } else {
            // The cast is reached only after super.equals has accepted obj.
            IfThenOcoOrderGroupTO that = (IfThenOcoOrderGroupTO)obj;
            if (this.ifOrder != null) {
                if (!this.ifOrder.equals(that.ifOrder)) {
                    return false;
                }
            } else if (that.ifOrder != null) {
                return false;
            }

            if (this.ocoOrderGroup != null) {
                if (!this.ocoOrderGroup.equals(that.ocoOrderGroup)) {
                    return false;
                }
            } else if (that.ocoOrderGroup != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Multiplies the running hash by 31 via (result << 5) - result; a null field adds 0.
        result = (result << 5) - result + (this.ifOrder != null ? this.ifOrder.hashCode() : 0);
        result = (result << 5) - result + (this.ocoOrderGroup != null ? this.ocoOrderGroup.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // Freezes the nested objects only when the superclass freeze succeeds; both must be
        // non-null at that point.
        if (super.makeReadOnly()) {
            this.ifOrder.makeReadOnly();
            this.ocoOrderGroup.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        // Builds a fresh instance and overwrites its defaults with this object's superclass and
        // own fields through copyTo.
        IfThenOcoOrderGroupTO copy = new IfThenOcoOrderGroupTO();
        this.copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("IfThenOcoOrderGroupTO{");
        sb.append("ifOrder").append("=");
        sb.append(String.valueOf(this.ifOrder)).append(", ");
        sb.append("ocoOrderGroup").append("=");
        sb.append(String.valueOf(this.ocoOrderGroup)).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
}
