/*
 * Answers a CommentsRequest with a CommentsUserInfo, on top of the TimestampResponseTO base. Its
 * wire format depends on the registry size: below 83 is refused, at 83 only the request follows
 * the base fields, and from 84 the info object comes before it. getFullUpdate swaps the request
 * for its makeWritable result, and makeReadOnly cascades to info and request. subtractFrom, addTo,
 * equals and hashCode treat both nested objects as whole values.
 */
package unnamed;

import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CommentsResponse extends TimestampResponseTO implements com.fenvetro.mobtr.api.Diffable {

    public static final CommentsResponse INSTANCE = new CommentsResponse();

    static {
        INSTANCE.makeReadOnly();
    }

    /**
     * Stays CommentsUserInfo.INSTANCE after a read at size 83, because readFrom skips it there;
     * getInfo then returns that shared default.
     */
    private CommentsUserInfo info = CommentsUserInfo.INSTANCE;

    private CommentsRequest request = CommentsRequest.INSTANCE;


    @Override
    public com.fenvetro.mobtr.api.ChangeRequest getUpdate() {
        return request;
    }

    @Override
    public com.fenvetro.mobtr.api.ChangeRequest getFullUpdate() {
        // The response must be writable first; the makeWritable result replaces the field, so the
        // returned request and the held one are the same object.
        ensureWritable();
        return request = (CommentsRequest) request.makeWritable();
    }

    @Override
    public com.fenvetro.mobtr.api.DiffableObject blank() {
        return INSTANCE;
    }
    public CommentsUserInfo getInfo() {
        return info;
    }

    @Override
    public void readFrom(com.fenvetro.mobtr.api.DataReader reader) throws IOException {
        int ver;
        if ((ver = reader.getRegistrySize()) < 83)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        super.readFrom(reader);
        // At 83 the stream holds no info object, so reading one there would take the request's
        // data as info; size 83 reads only the request, and size 84 reads info, then the request.
        if (ver >= 84)
            info = (CommentsUserInfo) reader.readObject();
        request = (CommentsRequest) reader.readObject();
    }

    @Override
    public void writeTo(com.fenvetro.mobtr.api.DataWriter writer) throws IOException {
        int ver;
        if ((ver = writer.getRegistrySize()) < 83)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        super.writeTo(writer);
        // Must use the same threshold as readFrom; at size 83 info is left out of the stream, so a
        // reader at that size keeps the default instead.
        if (ver >= 84)
            writer.writeObject(info);
        writer.writeObject(request);
    }

    @Override
    protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject obj) {
        super.subtractFrom(obj);
        CommentsResponse r = (CommentsResponse) obj;
        info = (CommentsUserInfo) TransferObjects.nullIfEqual(info, r.info);
        request = (CommentsRequest) TransferObjects.nullIfEqual(request, r.request);
    }
 
    /**
     * Reference copies: the copy shares its info and request objects with this one.
     */
    protected void copyTo(CommentsResponse r) {
        super.copyTo(r);
        r.request = request;
        r.info = info;
    }

    @Override
    protected void addTo(com.fenvetro.mobtr.api.DiffableObject obj) {
        super.addTo(obj);
        CommentsResponse r = (CommentsResponse) obj;
        info = (CommentsUserInfo) TransferObjects.firstNonNull(info, r.info);
        request = (CommentsRequest) TransferObjects.firstNonNull(request, r.request);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        CommentsResponse r = (CommentsResponse) obj;
        if (info != null ? !info.equals(r.info) : r.info != null)
            return false;
        if (request != null ? !request.equals(r.request) : r.request != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int i = super.hashCode();
        i = i * 31 + (info != null ? info.hashCode() : 0);
        i = i * 31 + (request != null ? request.hashCode() : 0);
        return i;
    }


    @Override
    public boolean makeReadOnly() {
        // Nested objects are made read-only only when the base call reports true.
        if (super.makeReadOnly()) {
            info.makeReadOnly();
            request.makeReadOnly();
            return true;
        }
        return false;
    }
    @Override
    protected Object createCopy() {
        CommentsResponse r = new CommentsResponse();
        copyTo(r);
        return r;
    }

    @Override
    public String toString() {
        return "CommentsResponseTO{" +
                "infoTO=" + info + ", " +
                "requestTO=" + request + ", " +
                super.toString() +
                "}";
    }
}
