/*
 * Holds three order ids that set the context for an order editor: a reference order, a trigger
 * order and a position to protect. Each is an empty string by default, and all are sent for
 * protocol versions 39 and up. The setters call ensureWritable and checkNotNull before storing a
 * value, and markChanged freezes the object. As in the other transfer objects, subtractFrom pairs
 * with addTo for each field, createCopy fills a fresh instance through copyTo, and a frozen
 * INSTANCE serves as the blank.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderEditorContext extends DiffableObject implements Diffable {

    public static final OrderEditorContext INSTANCE = new OrderEditorContext();
    private String refOrderId = "";
    private String triggerOrderId = "";
    private String protectPositionId = "";

    public boolean hasProtectPositionId() {
        // Presence is judged by length alone, so any non-empty id counts as present, even a single
        // space.
        return protectPositionId.length() > 0;
    }

    public void setTriggerOrderId(String triggerOrderId) {
        // The order of these two checks decides which one fails first when a frozen object is
        // given null.
        ensureWritable();
        checkNotNull(triggerOrderId);
        this.triggerOrderId = triggerOrderId;
    }

    public void setRefOrderId(String refOrderId) {
        ensureWritable();
        checkNotNull(refOrderId);
        this.refOrderId = refOrderId;
    }

    public void markChanged() {
        // Freezes the object through makeReadOnly; setters called afterwards meet their
        // ensureWritable check on a read-only object.
        makeReadOnly();
    }

    public String getRefOrderId() {
        return refOrderId;
    }

    public DiffableObject blank() {
        return INSTANCE;
    }






    public void readFrom(DataReader in) throws IOException  {
        int version = in.getRegistrySize();
        if (version < 39) { throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);}
        super.readFrom(in);
        
        // Wire order is protectPositionId, refOrderId, triggerOrderId, which differs from the
        // declaration order; writeTo must keep this same sequence.
        protectPositionId = in.readString();
        refOrderId = in.readString();
        triggerOrderId = in.readString();
    }

    public void writeTo(DataWriter out) throws IOException  {
        int version = out.getRegistrySize();
        if (version < 39) { throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);}
        super.writeTo(out);
        
        out.writeString(protectPositionId);
        out.writeString(refOrderId);
        out.writeString(triggerOrderId);
    }


    protected void subtractFrom(DiffableObject aPrevious) {
        super.subtractFrom(aPrevious);
        OrderEditorContext previous = (OrderEditorContext)aPrevious;

        protectPositionId = (java.lang.String)TransferObjects.nullIfEqual(protectPositionId, previous.protectPositionId);
        refOrderId = (java.lang.String)TransferObjects.nullIfEqual(refOrderId, previous.refOrderId);
        triggerOrderId = (java.lang.String)TransferObjects.nullIfEqual(triggerOrderId, previous.triggerOrderId);
    }

    protected void copyTo(OrderEditorContext copy) {
        // Uses copyBase for inherited state, where the other classes here call copyTo or copyInto
        // on their parents.
        super.copyBase(copy);

        copy.refOrderId = refOrderId;
        copy.triggerOrderId = triggerOrderId;
        copy.protectPositionId = protectPositionId;
    }

    protected void addTo(DiffableObject aUpdate) {
        super.addTo(aUpdate);
        OrderEditorContext u = (OrderEditorContext)aUpdate;

        protectPositionId = (java.lang.String)TransferObjects.firstNonNull(protectPositionId, u.protectPositionId);
        refOrderId = (java.lang.String)TransferObjects.firstNonNull(refOrderId, u.refOrderId);
        triggerOrderId = (java.lang.String)TransferObjects.firstNonNull(triggerOrderId, u.triggerOrderId);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        OrderEditorContext that = (OrderEditorContext)o;

        if (protectPositionId != null ? !protectPositionId.equals(that.protectPositionId) : that.protectPositionId != null) return false;
        if (refOrderId != null ? !refOrderId.equals(that.refOrderId) : that.refOrderId != null) return false;
        if (triggerOrderId != null ? !triggerOrderId.equals(that.triggerOrderId) : that.triggerOrderId != null) return false;

        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        
        // Combines the parent hash with each id in wire order, multiplying by 31 at each step; a
        // null id adds 0.
        result = 31 * result + (protectPositionId != null ? protectPositionId.hashCode() : 0);
        result = 31 * result + (refOrderId != null ? refOrderId.hashCode() : 0);
        result = 31 * result + (triggerOrderId != null ? triggerOrderId.hashCode() : 0);
        return result;
    }

    protected Object createCopy() {
        OrderEditorContext copy = new OrderEditorContext();

        copyTo(copy);

        return copy;
    }

    public String toString() {
        return "OrderEditorContextTO{protectPositionId=" + protectPositionId + ", refOrderId=" + refOrderId + ", " + "triggerOrderId=" + triggerOrderId + ", " + super.toString() + "}";
    }

    static {
        INSTANCE.makeReadOnly();
    }
}
