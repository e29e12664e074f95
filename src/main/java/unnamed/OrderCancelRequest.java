/*
 * Carries a cancel instruction, a cancelAll flag plus an order id, on top of the fields
 * ChangeRequest holds, and moves it through DataReader and DataWriter for protocol versions 39 and
 * up. The frozen INSTANCE serves both as the blank prototype and as the reference for isDefault.
 * subtractFrom and addTo are a pair that apply TransferObjects helpers to each field against
 * another instance. createCopy builds a fresh object and fills it through copyTo.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderCancelRequest extends ChangeRequest implements Diffable {

    /**
     * Shared blank prototype; the static block at the end freezes it once the defaults below are
     * set.
     */
    public static final OrderCancelRequest INSTANCE = new OrderCancelRequest();
    private boolean cancelAll;
    private String cancelOrderId = "";

    public boolean isDefault() {
        // True only when every field, inherited ones included, equals the blank's, for example
        // cancelAll false and cancelOrderId "".
        return equals(INSTANCE);
    }

    public DiffableObject blank() {
        return INSTANCE;
    }






    public void readFrom(DataReader in) throws IOException  {
        int version = in.getRegistrySize();
        // getRegistrySize acts as the protocol version here: 38 throws before anything is read,
        // and 39 goes on.
        if (version < 39) { throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);}
        super.readFrom(in);
        
        // These fields follow the parent's data in the same order writeTo uses; changing one order
        // without the other misreads the stream.
        cancelAll = in.readBoolean();
        cancelOrderId = in.readString();
    }

    public void writeTo(DataWriter out) throws IOException  {
        int version = out.getRegistrySize();
        if (version < 39) { throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);}
        super.writeTo(out);
        
        out.writeBoolean(cancelAll);
        out.writeString(cancelOrderId);
    }


    protected void subtractFrom(DiffableObject aPrevious) {
        super.subtractFrom(aPrevious);
        OrderCancelRequest previous = (OrderCancelRequest)aPrevious;

        // Only cancelOrderId goes through the diff; cancelAll keeps its own value here and in
        // addTo.
        cancelOrderId = (java.lang.String)TransferObjects.nullIfEqual(cancelOrderId, previous.cancelOrderId);
    }

    protected void copyTo(OrderCancelRequest copy) {
        super.copyTo(copy);

        copy.cancelOrderId = cancelOrderId;
        copy.cancelAll = cancelAll;
    }

    protected void addTo(DiffableObject aUpdate) {
        super.addTo(aUpdate);
        OrderCancelRequest u = (OrderCancelRequest)aUpdate;

        cancelOrderId = (java.lang.String)TransferObjects.firstNonNull(cancelOrderId, u.cancelOrderId);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        OrderCancelRequest that = (OrderCancelRequest)o;

        if (cancelAll != that.cancelAll) return false;
        if (cancelOrderId != null ? !cancelOrderId.equals(that.cancelOrderId) : that.cancelOrderId != null) return false;

        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        
        // Folds in the parent's hash first, then each field compared by equals, with a multiplier
        // of 31 at each step.
        result = 31 * result + (cancelAll ? 1 : 0);
        result = 31 * result + (cancelOrderId != null ? cancelOrderId.hashCode() : 0);
        return result;
    }

    protected Object createCopy() {
        OrderCancelRequest copy = new OrderCancelRequest();

        copyTo(copy);

        return copy;
    }

    public String toString() {
        return "OrderCancelRequest{cancelAll=" + cancelAll + ", " + "cancelOrderId=" + cancelOrderId + ", "
               + super.toString() + "}";
    }

    static {
        INSTANCE.makeReadOnly();
    }
}
