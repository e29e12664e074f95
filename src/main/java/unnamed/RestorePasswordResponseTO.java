/*
 * Pairs a password-restore request with the error detail returned for it, both starting as the
 * shared read-only blanks. It follows the password-change response except that protocol versions
 * below 66 are rejected. The error is serialized first and the request second, as nested objects.
 * Copies share references, and makeReadOnly extends the freeze to both children.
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

public class RestorePasswordResponseTO extends UpdateResponse implements Diffable {

    public final static RestorePasswordResponseTO INSTANCE = new RestorePasswordResponseTO();

    static {
        INSTANCE.makeReadOnly();
    }

    /**
     * The request default is RestorePasswordRequestTO.INSTANCE, which its static block freezes, so
     * callers wanting to edit the request go through getFullUpdate.
     */
    private RestorePasswordRequestTO request = RestorePasswordRequestTO.INSTANCE;
    private ErrorDetails errorTO = ErrorDetails.DEFAULT;

    public ChangeRequest getUpdate() {
        return request;
    }

    public ErrorDetails getErrorTO() {
        return errorTO;
    }

    /**
     * ensureWritable runs before the field is reassigned, so the check applies before anything
     * changes. The writable request is stored and then returned, so edits reach this response.
     */
    public ChangeRequest getFullUpdate() {
        this.ensureWritable();
        return request = (RestorePasswordRequestTO) request.makeWritable();
    }

    public DiffableObject blank() {
        return INSTANCE;
    }

    protected void copyTo(RestorePasswordResponseTO copy) {
        super.copyTo(copy);
        RestorePasswordResponseTO target = (RestorePasswordResponseTO) copy;
        target.request = request;
        target.errorTO = errorTO;
    }

    /**
     * Reader and writer must agree on the version and on the order error-then-request; each
     * decoded object is cast to its field type.
     */
    public void readFrom(DataReader _src) throws IOException {
        int __version = _src.getRegistrySize();
        if (__version < 66) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + __version);

        super.readFrom(_src);
        this.errorTO = (ErrorDetails) _src.readObject();
        this.request = (RestorePasswordRequestTO) _src.readObject();
    }

    public void writeTo(DataWriter _dst) throws IOException {
        int __version = _dst.getRegistrySize();
        if (__version < 66) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + __version);

        super.writeTo(_dst);
        _dst.writeObject(this.errorTO);
        _dst.writeObject(this.request);
    }

    /**
     * Diffs the error and the request as whole objects, each replaced by the helper's result
     * against diff's field; their nested fields are not walked here.
     */
    protected void subtractFrom(DiffableObject diff) {
        super.subtractFrom(diff);
        RestorePasswordResponseTO _diff = (RestorePasswordResponseTO) diff;
        errorTO = (ErrorDetails) TransferObjects.nullIfEqual(errorTO, _diff.errorTO);
        request = (RestorePasswordRequestTO) TransferObjects.nullIfEqual(request, _diff.request);
    }

    protected void addTo(DiffableObject from) {
        super.addTo(from);
        RestorePasswordResponseTO _from = (RestorePasswordResponseTO) from;
        errorTO = (ErrorDetails) TransferObjects.firstNonNull(errorTO, _from.errorTO);
        request = (RestorePasswordRequestTO) TransferObjects.firstNonNull(request, _from.request);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        RestorePasswordResponseTO __other = (RestorePasswordResponseTO) obj;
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
     * Both children are frozen only when the base call returns true; a false result is passed on
     * unchanged and skips the children.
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
        RestorePasswordResponseTO copy = new RestorePasswordResponseTO();
        copyTo(copy);
        return copy;
    }

    public String toString() { 
        StringBuffer s = new StringBuffer("RestorePasswordResponseTO{");
        s.append("errorTO=").append(String.valueOf(errorTO)).append(", ");
        s.append("request=").append(String.valueOf(request)).append(", ");
        s.append(super.toString()).append("}");
        return s.toString();
    }

    public void setRequest(RestorePasswordRequestTO request) {
        ensureWritable();
        checkNotNull(request);
        this.request = request;
    }

    /**
     * Replaces the error detail after the writability and checkNotNull calls; the new object is
     * not frozen here, only later by makeReadOnly.
     */
    public void setErrorTO(ErrorDetails errorTO) {
        ensureWritable();
        checkNotNull(errorTO);
        this.errorTO = errorTO;
    }
}
