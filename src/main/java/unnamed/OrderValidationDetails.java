/*
 * Extends the validation details of OrderValidationDetails2 with a map from OrderExpirationEnum
 * keys to lists of expirations. It also holds two ParameterRuleTO fields named unused1 and
 * unused2, and all three are sent after the parent data for protocol versions 66 and up.
 * getExpirations returns the map's keys, and getExpiration returns the list stored for one key.
 * All three fields start as DEFAULT instances, are diffed and merged through nullIfEqual and
 * firstNonNull, and are frozen along with the parent by makeReadOnly.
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

public class OrderValidationDetails extends OrderValidationDetails2 implements Diffable {

    /**
     * Frozen blank prototype that blank() returns; it hides the parent class's INSTANCE.
     */
    public static final OrderValidationDetails INSTANCE = new OrderValidationDetails();

    private ListValuesMap timeInForceExpirationsMap = ListValuesMap.DEFAULT;
    /**
     * unused1 and unused2 still go over the wire and into equals and hashCode, so dropping either
     * one shifts every later field in the stream.
     */
    private ParameterRuleTO unused1 = ParameterRuleTO.DEFAULT;
    private ParameterRuleTO unused2 = ParameterRuleTO.DEFAULT;

    public DiffableObject blank() {
        return INSTANCE;
    }

    public ElementList getExpiration(OrderExpirationEnum key) {
        // Delegates to the map; what comes back for a key the map lacks depends on
        // ListValuesMap.getValuesFor.
        return timeInForceExpirationsMap.getValuesFor(key);
    }

    public void setTimeInForceExpirationsMap(ListValuesMap timeInForceExpirationsMap) {
        // Callers must pass a non-null map: this setter has no checkNotNull, and getExpiration,
        // getExpirations and makeReadOnly all dereference this field.
        ensureWritable();
        this.timeInForceExpirationsMap = timeInForceExpirationsMap;
    }

    public ElementList getExpirations() {
        return timeInForceExpirationsMap.getKeys();
    }

    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        if (version < 66) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readFrom(in);

        // Stream order is unused1, unused2 and then the map, although the map is declared first;
        // writeTo keeps the same sequence.
        unused1 = (ParameterRuleTO)in.readObject();
        unused2 = (ParameterRuleTO)in.readObject();
        timeInForceExpirationsMap = (ListValuesMap)in.readObject();
    }

    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 66) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeTo(out);

        out.writeObject(unused1);
        out.writeObject(unused2);
        out.writeObject(timeInForceExpirationsMap);
    }

    protected void subtractFrom(DiffableObject aPrevious) {
        super.subtractFrom(aPrevious);
        OrderValidationDetails previous = (OrderValidationDetails)aPrevious;

        unused1 = (ParameterRuleTO)TransferObjects.nullIfEqual(unused1, previous.unused1);
        unused2 = (ParameterRuleTO)TransferObjects.nullIfEqual(unused2, previous.unused2);
        timeInForceExpirationsMap = (ListValuesMap)TransferObjects.nullIfEqual(timeInForceExpirationsMap, previous.timeInForceExpirationsMap);
    }

    protected void copyTo(OrderValidationDetails copy) {
        // copyInto copies inherited state; the three references below are then shared between the
        // original and the copy rather than cloned.
        super.copyInto(copy);

        copy.timeInForceExpirationsMap = timeInForceExpirationsMap;
        copy.unused1 = unused1;
        copy.unused2 = unused2;
    }

    protected void addTo(DiffableObject aUpdate) {
        super.addTo(aUpdate);
        OrderValidationDetails u = (OrderValidationDetails)aUpdate;

        unused1 = (ParameterRuleTO)TransferObjects.firstNonNull(unused1, u.unused1);
        unused2 = (ParameterRuleTO)TransferObjects.firstNonNull(unused2, u.unused2);
        timeInForceExpirationsMap =
        (ListValuesMap)TransferObjects.firstNonNull(timeInForceExpirationsMap, u.timeInForceExpirationsMap);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        OrderValidationDetails that = (OrderValidationDetails)o;

        if (unused1 != null ? !unused1.equals(that.unused1) : that.unused1 != null)
            return false;
        if (unused2 != null ? !unused2.equals(that.unused2) : that.unused2 != null)
            return false;
        if (timeInForceExpirationsMap != null ? !timeInForceExpirationsMap.equals(that.timeInForceExpirationsMap) : that.timeInForceExpirationsMap != null)
            return false;

        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // After the parent's hash, each field is folded in wire order with a multiplier of 31; a
        // null field adds 0.
        result = 31 * result + (unused1 != null ? unused1.hashCode() : 0);
        result = 31 * result + (unused2 != null ? unused2.hashCode() : 0);
        result = 31 * result + (timeInForceExpirationsMap != null ? timeInForceExpirationsMap.hashCode() : 0);
        return result;
    }

    public boolean makeReadOnly() {
        // Nested objects are frozen only when the parent call returns true; a false result leaves
        // them untouched and is passed on to the caller.
        if (super.makeReadOnly()) {
            unused1.makeReadOnly();
            unused2.makeReadOnly();
            timeInForceExpirationsMap.makeReadOnly();
            return true;
        }
        return false;
    }

    protected Object createCopy() {
        OrderValidationDetails copy = new OrderValidationDetails();

        copyTo(copy);

        return copy;
    }

    public String toString() {
        return "GedikOrderValidationDetailsTO{" + "UNUSED_1=" + unused1 + ", " + "UNUSED_2=" + unused2 + ", "
            + "timeInForceExpirationsMap=" + timeInForceExpirationsMap + ", " + super.toString() + "}";
    }

    static {
        // Runs after INSTANCE and its DEFAULT field values exist, so freezing the prototype also
        // freezes its nested rule and map objects.
        INSTANCE.makeReadOnly();
    }
}
