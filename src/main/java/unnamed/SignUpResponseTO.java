/*
 * Carries the result of a sign-up change: an ErrorDetails value and the SignUpRequestTO it
 * answers, both starting at their DEFAULT instances. getUpdate returns the current request as it
 * is. getFullUpdate first requires this response to be writable and then swaps in a writable form
 * of the request. Serialization requires version 66 or higher and writes the error before the
 * request, and readFrom consumes them in that order. Freezing the response through makeReadOnly
 * also freezes both nested objects, and the static block freezes the private DEFAULT that blank()
 * returns.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import java.io.IOException;
import java.io.InvalidObjectException;

public class SignUpResponseTO extends UpdateResponse implements Diffable {

    /**
     * Private, unlike the other DEFAULT instances, so it can be reached only through blank().
     */
    private static final SignUpResponseTO DEFAULT = new SignUpResponseTO();

    private ErrorDetails errorTO;
    private SignUpRequestTO request;

    public SignUpResponseTO() {
        request = SignUpRequestTO.DEFAULT;
        errorTO = ErrorDetails.DEFAULT;
    }

    public ErrorDetails getErrorTO() {
        return errorTO;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        ensureWritable();
        // The result of makeWritable is stored back into the field. Later calls to getUpdate, and
        // setters on the returned request, then act on the same object that writeTo serializes.
        return request = (SignUpRequestTO)request.makeWritable();
    }

    @Override
    public ChangeRequest getUpdate() {
        return request;
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        if (version < 66) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readFrom(in);
        // The order is errorTO then request, mirroring writeTo.
        errorTO = (ErrorDetails)in.readObject();
        request = (SignUpRequestTO)in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 66) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeTo(out);
        out.writeObject(errorTO);
        out.writeObject(request);
    }

    @Override
    protected void subtractFrom(DiffableObject d_) {
        super.subtractFrom(d_);
        SignUpResponseTO d = (SignUpResponseTO)d_;
        // Each field is combined with its counterpart in d through TransferObjects. addTo repeats
        // the same two fields, so a new field must be added to both methods.
        errorTO = (ErrorDetails)TransferObjects.nullIfEqual(errorTO, d.errorTO);
        request = (SignUpRequestTO)TransferObjects.nullIfEqual(request, d.request);
    }

    protected void copyTo(SignUpResponseTO to) {
        super.copyTo(to);
        SignUpResponseTO target = (SignUpResponseTO)to;
        // Both nested objects are shared by reference with the target.
        target.request = request;
        target.errorTO = errorTO;
    }

    @Override
    protected void addTo(DiffableObject d_) {
        super.addTo(d_);
        SignUpResponseTO d = (SignUpResponseTO)d_;
        errorTO = (ErrorDetails)TransferObjects.firstNonNull(errorTO, d.errorTO);
        request = (SignUpRequestTO)TransferObjects.firstNonNull(request, d.request);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        SignUpResponseTO that = (SignUpResponseTO)o;
        if (errorTO != null ? !errorTO.equals(that.errorTO) : that.errorTO != null) return false;
        if (request != null ? !request.equals(that.request) : that.request != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = super.hashCode();
        result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (!(((super.makeReadOnly())))) return false;
        // Both fields are dereferenced without a null check. The constructor and setters keep them
        // non-null.
        errorTO.makeReadOnly();
        request.makeReadOnly();
        return true;
    }

    @Override
    protected Object createCopy() {
        SignUpResponseTO that = new SignUpResponseTO();
        copyTo(that);
        return that;
    }

    @Override
    public String toString() {
        return "SignUpResponseTO{" + "errorTO=" + String.valueOf(errorTO) + ", " + "request=" + String.valueOf(request) + ", " + super.toString() + "}";
    }

    static {
        DEFAULT.makeReadOnly();
    }

    public void setRequest(SignUpRequestTO request) {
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
