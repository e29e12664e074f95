/*
 * Carries an alert event on top of the Event2 base fields: an alert, its error details and a
 * subtype, each starting at a shared default instead of null. A read-only BLANK instance is the
 * baseline that blank() returns. readFrom and writeTo stream the base fields first and then these
 * three in a fixed order, and they reject registry sizes below 68. subtractFrom and addTo form a
 * pair that reduces the object to a per-field delta against another instance and combines it back.
 * copyTo and createCopy hand the same references to a fresh instance.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class AlertEventTO extends Event2 implements Diffable {
    /**
     * Shared baseline for diffs; it is frozen in the static block below before blank() can hand it
     * out.
     */
    private static final AlertEventTO BLANK = new AlertEventTO();
    private AlertEventTypeEnum eventSubType = AlertEventTypeEnum.UNDEFINED;
    private Alert alertTO = Alert.DEFAULT;
    private ErrorDetails errorTO = ErrorDetails.DEFAULT;

    static {
        BLANK.makeReadOnly();
    }

    @Override
    public DiffableObject blank() {
        return BLANK;
    }

    public AlertEventTypeEnum getEventSubType() {
        return this.eventSubType;
    }

    public Alert getAlertTO() {
        return this.alertTO;
    }

    public void setEventSubType(AlertEventTypeEnum eventSubType) {
        ensureWritable();
        this.eventSubType = eventSubType;
    }

    public void setAlertTO(Alert alertTO) {
        ensureWritable();
        this.alertTO = alertTO;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // getRegistrySize serves as the protocol version; for example 67 throws
        // InvalidObjectException, while 68 or higher proceeds.
        int version = in.getRegistrySize();
        if (version < 68) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readFrom(in);
            // The field order here must match writeTo: alertTO, errorTO, eventSubType after the
            // base fields; reordering one side misreads every later field.
            this.alertTO = (Alert) in.readObject();
            this.errorTO = (ErrorDetails) in.readObject();
            this.eventSubType = (AlertEventTypeEnum) in.readObject();
        }
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 68) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.writeTo(out);
            out.writeObject(this.alertTO);
            out.writeObject(this.errorTO);
            out.writeObject(this.eventSubType);
        }
    }

    @Override
    protected void subtractFrom(DiffableObject objToSubtract) {
        // Base fields are reduced first, then each own field through TransferObjects.diff; the
        // cast requires objToSubtract to be an AlertEventTO.
        super.subtractFrom(objToSubtract);
        AlertEventTO x = (AlertEventTO) objToSubtract;
        this.alertTO = (Alert) TransferObjects.diff(this.alertTO, x.alertTO);
        this.errorTO = (ErrorDetails) TransferObjects.diff(this.errorTO, x.errorTO);
        this.eventSubType = (AlertEventTypeEnum) TransferObjects.diff(this.eventSubType, x.eventSubType);
    }

    protected void copyTo(AlertEventTO objTOToCopyInto) {
        super.copyTo(objTOToCopyInto);
        AlertEventTO x = (AlertEventTO) objTOToCopyInto;
        // Only references are assigned, so the copy and the source share the same alert, error and
        // subtype objects.
        x.eventSubType = this.eventSubType;
        x.alertTO = this.alertTO;
        x.errorTO = this.errorTO;
    }

    @Override
    protected void addTo(DiffableObject objToAdd) {
        super.addTo(objToAdd);
        AlertEventTO x = (AlertEventTO) objToAdd;
        // Each field uses merge, the counterpart of its diff call in subtractFrom; a field added
        // to one method needs its twin in the other.
        this.alertTO = (Alert) TransferObjects.merge(this.alertTO, x.alertTO);
        this.errorTO = (ErrorDetails) TransferObjects.merge(this.errorTO, x.errorTO);
        this.eventSubType = (AlertEventTypeEnum) TransferObjects.merge(this.eventSubType, x.eventSubType);
    }

    @Override
    public boolean equals(Object o) {
        if (super.equals(o)) {
            // The cast assumes super.equals returns true only when o is an AlertEventTO; the
            // fields are then compared null-safely, in the same order hashCode mixes them.
            AlertEventTO x = (AlertEventTO) o;
            if (this.alertTO != null ? !this.alertTO.equals(x.alertTO) : x.alertTO != null) {
                return false;
            } else if (this.errorTO != null ? !this.errorTO.equals(x.errorTO) : x.errorTO != null) {
                return false;
            } else {
                return this.eventSubType != null ? this.eventSubType.equals(x.eventSubType) : x.eventSubType == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Accumulates with the multiplier 31 over the same three fields that equals checks, so
        // equal objects give equal hashes; a null field contributes 0.
        result = 31 * result + (this.alertTO != null ? this.alertTO.hashCode() : 0);
        result = 31 * result + (this.errorTO != null ? this.errorTO.hashCode() : 0);
        result = 31 * result + (this.eventSubType != null ? this.eventSubType.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // Children are frozen only when the superclass call reports true, and they are
            // dereferenced without null checks, so none of them may be null at this point.
            this.alertTO.makeReadOnly();
            this.errorTO.makeReadOnly();
            this.eventSubType.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        AlertEventTO copy = new AlertEventTO();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return new StringBuffer().append("AlertEventTO{").append("alertTO=").append(String.valueOf(this.alertTO)).append(", ").append("errorTO=").append(String.valueOf(this.errorTO)).append(", ").append("eventSubType=").append(String.valueOf(this.eventSubType)).append(", ").append(super.toString()).append("}").toString();
    }
}
