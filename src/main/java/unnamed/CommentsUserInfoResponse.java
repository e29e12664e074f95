/*
 * Wraps a CommentsUserInfo payload together with a CommentsUserInfoRequest that getUpdate exposes,
 * so the response can hand out and change its own update request. Both children are written as
 * nested objects after the base fields and read back in the same order, and protocol versions
 * below 84 are refused. The constructor points both fields at the read-only shared defaults.
 * getFullUpdate swaps the request for a writable one, and makeReadOnly freezes both children
 * together with the response.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CommentsUserInfoResponse extends UpdateResponse implements Diffable {

    @Override
    public ChangeRequest getUpdate() {
        return request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        // ensureWritable runs first so a read-only response fails before its request field is
        // replaced; the field then holds whatever makeWritable returns, cast back to the request
        // type.
        ensureWritable();
        return request = (CommentsUserInfoRequest) request.makeWritable();
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    private static final CommentsUserInfoResponse INSTANCE = new CommentsUserInfoResponse();

    // The shared default instance is read-only.
    static {
        INSTANCE.makeReadOnly();
    }

    public CommentsUserInfo getInfo() {
        return info;
    }

    /**
     * Both fields start as the shared read-only defaults, so a newly constructed response has
     * non-null children that makeReadOnly can call without a null check.
     */
    public CommentsUserInfoResponse() {
        request = CommentsUserInfoRequest.INSTANCE;
        info = CommentsUserInfo.INSTANCE;
    }

    private CommentsUserInfo info;
    private CommentsUserInfoRequest request;

    @Override
    public void readFrom(DataReader dr) throws IOException {
        int modelVersion = dr.getRegistrySize();
        if (modelVersion < 84)
            throw new InvalidObjectException(
                new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(
                    modelVersion)
                              .toString());
        super.readFrom(dr);
        // info is read before request, matching writeTo; each cast throws ClassCastException if
        // the stream holds an object of another type at that position.
        info = (CommentsUserInfo) dr.readObject();
        request = (CommentsUserInfoRequest) dr.readObject();
    }

    @Override
    public void writeTo(DataWriter dw) throws IOException {
        int modelVersion = dw.getRegistrySize();
        if (modelVersion < 84)
            throw new InvalidObjectException(
                new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(
                    modelVersion)
                              .toString());
        super.writeTo(dw);
        dw.writeObject(info);
        dw.writeObject(request);
    }

    @Override
    protected void subtractFrom(DiffableObject lastObj) {
        super.subtractFrom(lastObj);
        CommentsUserInfoResponse that = (CommentsUserInfoResponse) lastObj;
        // Each child is passed whole to nullIfEqual with the earlier response's child; the
        // comparison is not done field by field.
        this.info = (CommentsUserInfo) TransferObjects.nullIfEqual(this.info, that.info);
        this.request = (CommentsUserInfoRequest) TransferObjects.nullIfEqual(this.request, that.request);
    }

    protected void copyTo(CommentsUserInfoResponse obj) {
        super.copyTo(obj);
        CommentsUserInfoResponse that = obj;
        // Only references are copied, so the copy shares its info and request objects with this
        // response.
        that.request = this.request;
        that.info = this.info;
    }

    @Override
    protected void addTo(DiffableObject diff) {
        super.addTo(diff);
        CommentsUserInfoResponse that = (CommentsUserInfoResponse) diff;
        // Mirrors subtractFrom, combining each child with the diff's child through firstNonNull,
        // this object's value first.
        this.info = (CommentsUserInfo) TransferObjects.firstNonNull(this.info, that.info);
        this.request = (CommentsUserInfoRequest) TransferObjects.firstNonNull(this.request, that.request);
    }

    @Override
    public boolean equals(Object object) {
        if (!super.equals(object))
            return false;
        CommentsUserInfoResponse that = (CommentsUserInfoResponse) object;
        // Children are compared with their own equals methods, with null handled on either side.
        if (this.info != null ? !this.info.equals(that.info) : that.info != null)
            return false;
        if (this.request != null ? !this.request.equals(that.request) : that.request != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int res = super.hashCode();
        res = 31 * res + (this.info != null ? this.info.hashCode() : 0);
        res = 31 * res + (this.request != null ? this.request.hashCode() : 0);
        return res;
    }

    @Override
    public boolean makeReadOnly() {
        // Children are frozen only when the superclass call returns true; otherwise neither child
        // is touched and false is returned.
        if (super.makeReadOnly()) {
            info.makeReadOnly();
            request.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        CommentsUserInfoResponse obj = new CommentsUserInfoResponse();
        copyTo(obj);
        return obj;
    }

    @Override
    public String toString() {
        return new StringBuffer().append("CommentsUserInfoResponseTO{").append("info=").append(info).append(", ").append(
            "request=").append(request)
                                 .append(", ").append(super.toString()).append('}')
                                 .toString();
    }
}
