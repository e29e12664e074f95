/*
 * Wraps the outcome of a cancel, namely the OrderCancelRequest that was acted on and an
 * ErrorDetails, on top of UpdateResponse state, for protocol versions 39 and up. getUpdate hands
 * out the request as it is. getFullUpdate first calls ensureWritable on this response and then
 * swaps in the writable request that makeWritable returns. makeReadOnly passes the freeze on to
 * both nested objects, and the static block uses this to freeze INSTANCE, which blank returns.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderCancelResponse extends UpdateResponse implements Diffable {

    public static final OrderCancelResponse INSTANCE = new OrderCancelResponse();
    /**
     * Starts out pointing at the shared OrderCancelRequest blank, so every new response begins
     * with that same request object.
     */
    private OrderCancelRequest request = OrderCancelRequest.INSTANCE;
    private ErrorDetails error = ErrorDetails.DEFAULT;

    public ChangeRequest getUpdate() {
        return request;
    }

    public ChangeRequest getFullUpdate() {
        ensureWritable();
        // The field is reassigned to what makeWritable returns, so the caller and this response
        // then hold the same request object.
        return request = (OrderCancelRequest)request.makeWritable();
    }

    public DiffableObject blank() {
        return INSTANCE;
    }






    public void readFrom(DataReader in) throws IOException  {
        int version = in.getRegistrySize();
        if (version < 39) { throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);}
        super.readFrom(in);
        
        // Reads error before request, mirroring writeTo; this is the reverse of the declaration
        // order, and only the stream order counts.
        error = (ErrorDetails)in.readObject();
        request = (OrderCancelRequest)in.readObject();
    }

    public void writeTo(DataWriter out) throws IOException  {
        int version = out.getRegistrySize();
        if (version < 39) { throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);}
        super.writeTo(out);
        
        out.writeObject(error);
        out.writeObject(request);
    }


    protected void subtractFrom(DiffableObject aPrevious) {
        super.subtractFrom(aPrevious);
        OrderCancelResponse previous = (OrderCancelResponse)aPrevious;

        error = (ErrorDetails)TransferObjects.nullIfEqual(error, previous.error);
        // Both nested objects go to nullIfEqual as whole values against the previous response's,
        // not field by field.
        request = (OrderCancelRequest)TransferObjects.nullIfEqual(request, previous.request);
    }

    protected void copyTo(OrderCancelResponse copy) {
        super.copyTo(copy);

        copy.request = request;
        copy.error = error;
    }

    protected void addTo(DiffableObject aUpdate) {
        super.addTo(aUpdate);
        OrderCancelResponse u = (OrderCancelResponse)aUpdate;

        error = (ErrorDetails)TransferObjects.firstNonNull(error, u.error);
        request = (OrderCancelRequest)TransferObjects.firstNonNull(request, u.request);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        OrderCancelResponse that = (OrderCancelResponse)o;

        if (error != null ? !error.equals(that.error) : that.error != null) return false;
        if (request != null ? !request.equals(that.request) : that.request != null) return false;

        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    public boolean makeReadOnly() {
        // Nested objects are frozen only when the parent call returns true; a false result leaves
        // them untouched and is passed on.
        if (super.makeReadOnly()) {
            error.makeReadOnly();
            request.makeReadOnly();
            return true;
        }
        return false;
    }

    protected Object createCopy() {
        OrderCancelResponse copy = new OrderCancelResponse();

        copyTo(copy);

        return copy;
    }

    public String toString() {
        return "OrderCancelResponse{error=" + error + ", " + "request=" + request + ", " + super.toString() + "}";
    }

    static {
        INSTANCE.makeReadOnly();
    }
}
