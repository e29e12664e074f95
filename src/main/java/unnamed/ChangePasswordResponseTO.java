/*
 * Wraps the reply to a password change: the request it answers and an error detail, both
 * defaulting to shared read-only blanks. getUpdate hands back the held request as is, while
 * getFullUpdate swaps in a writable one for editing. Serialization writes the error first and then
 * the request, each as a nested object, and rejects protocol versions below 68. makeReadOnly
 * extends the freeze to both children, so a read-only response cannot be changed through them.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;

public class ChangePasswordResponseTO extends UpdateResponse implements Diffable {

    public final static ChangePasswordResponseTO INSTANCE = new ChangePasswordResponseTO();

    static {
        INSTANCE.makeReadOnly();
    }

    /**
     * Both defaults point at shared instances; replacing them through setRequest, setErrorTO or
     * getFullUpdate leaves the shared objects themselves untouched.
     */
    private ChangePasswordRequestTO request = ChangePasswordRequestTO.INSTANCE;
    private ErrorDetails errorTO = ErrorDetails.DEFAULT;

    public ChangeRequest getUpdate() {
        return request;
    }

    public ErrorDetails getErrorTO() {
        return errorTO;
    }

    /**
     * Requires this response to be writable, then stores and returns whatever makeWritable gives
     * back for the held request, so later edits go through the stored reference.
     */
    public ChangeRequest getFullUpdate() {
        this.ensureWritable();
        return request = (ChangePasswordRequestTO) request.makeWritable();
    }

    public DiffableObject blank() {
        return INSTANCE;
    }

    /**
     * Copies the two references rather than the nested objects, so the copy and this response
     * share the same request and error instances until one of them is replaced.
     */
    protected void copyTo(ChangePasswordResponseTO copy) {
        super.copyTo(copy);
        ChangePasswordResponseTO target = (ChangePasswordResponseTO) copy;
        target.request = request;
        target.errorTO = errorTO;
    }

    /**
     * Reads the error before the request, matching the order in writeTo; swapping either side
     * would cast each decoded object to the wrong type.
     */
    public void readFrom(DataReader _src) throws IOException {
        int __version = _src.getRegistrySize();
        if (__version < 68) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + __version);

        super.readFrom(_src);
        this.errorTO = (ErrorDetails) _src.readObject();
        this.request = (ChangePasswordRequestTO) _src.readObject();
    }

    public void writeTo(DataWriter _dst) throws IOException {
        int __version = _dst.getRegistrySize();
        if (__version < 68) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + __version);

        super.writeTo(_dst);
        _dst.writeObject(this.errorTO);
        _dst.writeObject(this.request);
    }

    protected void subtractFrom(DiffableObject diff) {
        super.subtractFrom(diff);
        ChangePasswordResponseTO _diff = (ChangePasswordResponseTO) diff;
        errorTO = (ErrorDetails) TransferObjects.nullIfEqual(errorTO, _diff.errorTO);
        request = (ChangePasswordRequestTO) TransferObjects.nullIfEqual(request, _diff.request);
    }

    protected void addTo(DiffableObject from) {
        super.addTo(from);
        ChangePasswordResponseTO _from = (ChangePasswordResponseTO) from;
        errorTO = (ErrorDetails) TransferObjects.firstNonNull(errorTO, _from.errorTO);
        request = (ChangePasswordRequestTO) TransferObjects.firstNonNull(request, _from.request);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        ChangePasswordResponseTO __other = (ChangePasswordResponseTO) obj;
        if (errorTO != null ? !errorTO.equals(__other.errorTO) : __other.errorTO != null) return false;
        if (request != null ? !request.equals(__other.request) : __other.request != null) return false;
        return true;
    }

    public int hashCode() {
        int _hash_ = super.hashCode();
        _hash_ = 31 * _hash_ + (errorTO != null ? errorTO.hashCode() : 0);
        _hash_ = 31 * _hash_ + (request != null ? request.hashCode() : 0);
        return _hash_;
    }

    /**
     * The children are frozen only in the branch where the base call returns true; otherwise this
     * returns false and leaves them as they are.
     */
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            errorTO.makeReadOnly();
            request.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    protected Object createCopy() {
        ChangePasswordResponseTO copy = new ChangePasswordResponseTO();
        copyTo(copy);
        return copy;
    }

    public String toString() { 
        StringBuffer s = new StringBuffer("ChangePasswordResponseTO{");
        s.append("errorTO=").append(String.valueOf(errorTO)).append(", ");
        s.append("request=").append(String.valueOf(request)).append(", ");
        s.append(super.toString()).append("}");
        return s.toString();
    }

    public void setRequest(ChangePasswordRequestTO request) {
        ensureWritable();
        checkNotNull(request);
        this.request = request;
    }

    public void setErrorTO(ErrorDetails errorTO) {
        ensureWritable();
        checkNotNull(errorTO);
        this.errorTO = errorTO;
    }
}
