/*
 * A response that pairs an UpdateUserDataRequest with ErrorDetails, both starting at their
 * classes' frozen DEFAULT instances. getUpdate returns the request as stored, while getFullUpdate
 * first swaps it for a writable form. setRequest replaces the request, and errorTO changes only
 * through readFrom, copyTo, subtractFrom and addTo. Serialization needs protocol 72 and puts
 * errorTO before request.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

public class UpdateUserDataResponse extends com.fenvetro.mobtr.api.UpdateResponse implements com.fenvetro.mobtr.api.Diffable  {
    public static final UpdateUserDataResponse DEFAULT = new UpdateUserDataResponse();
    static {
        DEFAULT.makeReadOnly();
    }

    /**
     * Starts as the read-only UpdateUserDataRequest.DEFAULT, so a caller that wants to edit it
     * goes through getFullUpdate.
     */
    private UpdateUserDataRequest request = UpdateUserDataRequest.DEFAULT;
    private ErrorDetails errorTO = ErrorDetails.DEFAULT;

    public com.fenvetro.mobtr.api.ChangeRequest getUpdate() {
        return request;
    }

    public com.fenvetro.mobtr.api.ChangeRequest getFullUpdate() {
        // The response must itself be writable because the field is reassigned; the makeWritable
        // result is stored back so later calls return that same request.
        ensureWritable();
        request = (UpdateUserDataRequest) request.makeWritable();
        return request;
    }
    
    public com.fenvetro.mobtr.api.DiffableObject blank() {
        return DEFAULT;
    }
    

    protected void copyTo(UpdateUserDataResponse qdest) {
        super.copyTo(qdest);
        UpdateUserDataResponse dest = (UpdateUserDataResponse) qdest;
        dest.request = request;
        dest.errorTO = errorTO;
    }
    


    public void readFrom(com.fenvetro.mobtr.api.DataReader in) throws IOException {
        int protocolVersion = in.getRegistrySize();
        if (protocolVersion < 72) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.readFrom(in);
        // The read order, errorTO then request after the superclass part, matches writeTo.
        errorTO = (ErrorDetails) in.readObject();
        request = (UpdateUserDataRequest) in.readObject();
    }

    public void writeTo(com.fenvetro.mobtr.api.DataWriter out) throws IOException {
        int protocolVersion = out.getRegistrySize();
        if (protocolVersion < 72) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.writeTo(out);
        out.writeObject(errorTO);
        out.writeObject(request);
    }

    protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject qbase) {
        super.subtractFrom(qbase);
        UpdateUserDataResponse base = (UpdateUserDataResponse) qbase;
        // Each field is combined with the base's through nullIfEqual here and through firstNonNull
        // in addTo.
        errorTO = (ErrorDetails) com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(errorTO, base.errorTO);
        request = (UpdateUserDataRequest) com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(request, base.request);
    }

    protected void addTo(com.fenvetro.mobtr.api.DiffableObject qbase) {
        super.addTo(qbase);
        UpdateUserDataResponse base = (UpdateUserDataResponse) qbase;
        errorTO = (ErrorDetails) com.fenvetro.mobtr.api.TransferObjects.firstNonNull(errorTO, base.errorTO);
        request = (UpdateUserDataRequest) com.fenvetro.mobtr.api.TransferObjects.firstNonNull(request, base.request);
    }

    public boolean equals(Object q) {
        if (!super.equals(q)) return false;
        UpdateUserDataResponse that = (UpdateUserDataResponse) q;
        if (errorTO != null ? !errorTO.equals(that.errorTO) : that.errorTO != null) return false;
        if (request != null ? !request.equals(that.request) : that.request != null) return false;
        return true;
    }

    

    public int hashCode() {
        int t = super.hashCode();
        t = t * 31 + (errorTO != null ? errorTO.hashCode() : 0);
        t = t * 31 + (request != null ? request.hashCode() : 0);
        return t;
    }
    
    public boolean makeReadOnly() {
        if (!super.makeReadOnly()) return false;
        // Freezing reaches both nested objects, which copies made by copyTo share.
        errorTO.makeReadOnly();
        request.makeReadOnly();
        return true;
    }
    

	protected Object createCopy() {
        UpdateUserDataResponse result = new UpdateUserDataResponse();
        copyTo(result);
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("UpdateUserDataResponseTO").append("{");
        sb.append("errorTO=").append(String.valueOf(errorTO)).append(", ");
        sb.append("request=").append(String.valueOf(request)).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    public void setRequest(UpdateUserDataRequest request) {
        ensureWritable();
        // null is refused, so request stays callable for getFullUpdate and makeReadOnly.
        checkNotNull(request);
        this.request = request;
    }
}
