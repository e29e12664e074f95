/*
 * Holds the reply to a nickname change: an ErrorDetails, a CommentsUserInfo and the
 * CommentsChangeUserDataRequest it answers, on top of UpdateResponse. All three start at shared
 * read-only defaults. getUpdate returns the request as is, while getFullUpdate replaces it with
 * its makeWritable result and returns that. Serialization writes error, info and request as nested
 * objects after the base fields and refuses registry sizes below 84. makeReadOnly cascades to all
 * three, and subtractFrom, addTo, equals and hashCode treat each as a whole value.
 */
package unnamed;

import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CommentsChangeUserDataResponse extends com.fenvetro.mobtr.api.UpdateResponse implements com.fenvetro.mobtr.api.Diffable {

/**
 * Private, unlike the shared defaults in the other classes here, so outside code reaches it only
 * as the value of blank().
 */
private static final CommentsChangeUserDataResponse INSTANCE = new CommentsChangeUserDataResponse();

    static {
        INSTANCE.makeReadOnly();
    }

    private ErrorDetails error = ErrorDetails.DEFAULT;
    /**
     * Holds the shared CommentsUserInfo.INSTANCE until readFrom, addTo or copyTo replaces it.
     */
    private CommentsUserInfo info = CommentsUserInfo.INSTANCE;
    private CommentsChangeUserDataRequest request = CommentsChangeUserDataRequest.INSTANCE;

    @Override
    public com.fenvetro.mobtr.api.ChangeRequest getUpdate() {
        return request;
    }

    @Override
    public com.fenvetro.mobtr.api.ChangeRequest getFullUpdate() {
        // The response must be writable first; the makeWritable result then replaces the field, so
        // the returned request is the one this response holds.
        ensureWritable();
        return request = (CommentsChangeUserDataRequest)request.makeWritable();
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
        if ((ver = reader.getRegistrySize()) < 84)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        super.readFrom(reader);
        // Order error, info, request must match writeTo exactly; unlike CommentsResponse, info is
        // read at every accepted size because the gate here is already 84.
        error = (ErrorDetails) reader.readObject();
        info = (CommentsUserInfo) reader.readObject();
        request = (CommentsChangeUserDataRequest) reader.readObject();
    }

    @Override
    public void writeTo(com.fenvetro.mobtr.api.DataWriter writer) throws IOException {
        int ver;
        if ((ver = writer.getRegistrySize()) < 84)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        super.writeTo(writer);
        writer.writeObject(error);
        writer.writeObject(info);
        writer.writeObject(request);
    }

    @Override
    protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject obj) {
        super.subtractFrom(obj);
        CommentsChangeUserDataResponse c = (CommentsChangeUserDataResponse) obj;
        // Each of the three nested objects goes whole through nullIfEqual; addTo pairs them with
        // firstNonNull in the same field order.
        error = (ErrorDetails) TransferObjects.nullIfEqual(error, c.error);
        info = (CommentsUserInfo) TransferObjects.nullIfEqual(info, c.info);
        request = (CommentsChangeUserDataRequest) TransferObjects.nullIfEqual(request, c.request);
    }
    protected void copyTo(CommentsChangeUserDataResponse c) {
        super.copyTo(c);
        // Reference copies: the copy shares its request, info and error objects with this one.
        c.request = request;
        c.info = info;
        c.error = error;
    }

    @Override
    protected void addTo(com.fenvetro.mobtr.api.DiffableObject obj) {
        super.addTo(obj);
        CommentsChangeUserDataResponse c = (CommentsChangeUserDataResponse) obj;
        error = (ErrorDetails) TransferObjects.firstNonNull(error, c.error);
        info = (CommentsUserInfo) TransferObjects.firstNonNull(info, c.info);
        request = (CommentsChangeUserDataRequest) TransferObjects.firstNonNull(request, c.request);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        CommentsChangeUserDataResponse c = (CommentsChangeUserDataResponse) obj;
        if (error != null ? !error.equals(c.error) : c.error != null)
            return false;
        if (info != null ? !info.equals(c.info) : c.info != null)
            return false;
        if (request != null ? !request.equals(c.request) : c.request != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int i = super.hashCode();
        i = i * 31 + (error != null ? error.hashCode() : 0);
        i = i * 31 + (info != null ? info.hashCode() : 0);
        i = i * 31 + (request != null ? request.hashCode() : 0);
        return i;
    }

    @Override
    public boolean makeReadOnly() {
        // The cascade runs only when the base reports true; for INSTANCE it also calls
        // makeReadOnly on ErrorDetails.DEFAULT, CommentsUserInfo.INSTANCE and
        // CommentsChangeUserDataRequest.INSTANCE.
        if (super.makeReadOnly()) {
            error.makeReadOnly();
            info.makeReadOnly();
            request.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        CommentsChangeUserDataResponse c = new CommentsChangeUserDataResponse();
        copyTo(c);
        return c;
    }

    @Override
    public String toString() {
        return "CommentsChangeUserDataResponseTO{" +
                "error=" + error + ", " +
                "info=" + info + ", " +
                "request=" + request + ", " +
                super.toString() +
                "}";
    }
}
