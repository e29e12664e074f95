/*
 * Wraps the reply to an add-comment update: an ErrorDetails and the AddCommentActionRequest it
 * answers, on top of the UpdateResponse base. Both fields start at shared read-only defaults.
 * getUpdate returns the request as is, while getFullUpdate first swaps it for the result of
 * makeWritable so callers can edit it through this response. Serialization writes both as nested
 * objects after the base fields and refuses registry sizes below 83. makeReadOnly cascades to both
 * nested objects, and subtractFrom, addTo, equals and hashCode treat each one as a whole value.
 */
package unnamed;

import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AddCommentActionResponse extends com.fenvetro.mobtr.api.UpdateResponse implements com.fenvetro.mobtr.api.Diffable {

    public static final AddCommentActionResponse INSTANCE = new AddCommentActionResponse();

    static {
        INSTANCE.makeReadOnly();
    }

    /**
     * Starts as the shared ErrorDetails.DEFAULT, so every response points at that one object until
     * readFrom, addTo or copyTo replaces it.
     */
    private ErrorDetails error = ErrorDetails.DEFAULT;

    /**
     * Starts as the read-only AddCommentActionRequest.INSTANCE; getFullUpdate replaces it before
     * handing it out for editing.
     */
    private AddCommentActionRequest request = AddCommentActionRequest.INSTANCE;

    @Override
    public com.fenvetro.mobtr.api.ChangeRequest getUpdate() {
        return request;
    }

    @Override
    public com.fenvetro.mobtr.api.ChangeRequest getFullUpdate() {
        // The response itself must be writable before its request field can be reassigned.
        ensureWritable();
        // Stores the makeWritable result back in the field, so the returned request is the one
        // this response holds and later edits reach it.
        return request = (AddCommentActionRequest) request.makeWritable();
    }

    @Override
    public com.fenvetro.mobtr.api.DiffableObject blank() {
        return INSTANCE;
    }
    public ErrorDetails getError() {
        return error;
    }

    @Override
    public void readFrom(com.fenvetro.mobtr.api.DataReader reader) throws IOException {
        int ver;
        // A stream reporting 82 is refused before the base fields are read; 83 and above go on.
        if ((ver = reader.getRegistrySize()) < 83)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        super.readFrom(reader);
        // Read order error then request must match writeTo; both come back from readObject and are
        // cast, so a stream holding other types fails with ClassCastException.
        error = (ErrorDetails) reader.readObject();
        request = (AddCommentActionRequest) reader.readObject();
    }

    @Override
    public void writeTo(com.fenvetro.mobtr.api.DataWriter writer) throws IOException {
        int ver;
        if ((ver = writer.getRegistrySize()) < 83)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        super.writeTo(writer);
        writer.writeObject(error);
        writer.writeObject(request);
    }

    @Override
    protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject obj) {
        super.subtractFrom(obj);
        AddCommentActionResponse other = (AddCommentActionResponse) obj;
        // Each nested object is passed whole to nullIfEqual, not reduced field by field; addTo
        // pairs this with firstNonNull in the same order.
        error = (ErrorDetails) TransferObjects.nullIfEqual(error, other.error);
        request = (AddCommentActionRequest) TransferObjects.nullIfEqual(request, other.request);
    }
    protected void copyTo(AddCommentActionResponse target) {
        super.copyTo(target);
        // Copies references, so the copy and the original share the same request and error
        // objects.
        target.request = request;
        target.error = error;
    }

    @Override
    protected void addTo(com.fenvetro.mobtr.api.DiffableObject obj) {
        super.addTo(obj);
        AddCommentActionResponse other = (AddCommentActionResponse) obj;
        error = (ErrorDetails) TransferObjects.firstNonNull(error, other.error);
        request = (AddCommentActionRequest) TransferObjects.firstNonNull(request, other.request);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        AddCommentActionResponse other = (AddCommentActionResponse) obj;
        if (error != null ? !error.equals(other.error) : other.error != null)
            return false;
        if (request != null ? !request.equals(other.request) : other.request != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int i = super.hashCode();
        i = i * 31 + (error != null ? error.hashCode() : 0);
        i = i * 31 + (request != null ? request.hashCode() : 0);
        return i;
    }

    @Override
    public boolean makeReadOnly() {
        // Cascades only when the base call returns true; for INSTANCE this also calls makeReadOnly
        // on ErrorDetails.DEFAULT and AddCommentActionRequest.INSTANCE.
        if (super.makeReadOnly()) {
            error.makeReadOnly();
            request.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        AddCommentActionResponse copy = new AddCommentActionResponse();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "AddCommentActionResponseTO{" +
                "errorTO=" + error + ", " +
                "requestTO=" + request + ", " +
                super.toString() +
                "}";
    }
}
