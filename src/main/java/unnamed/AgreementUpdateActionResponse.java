/*
 * Carries the response to an agreement update action, holding an error, the request that produced
 * it and the resulting agreement state on top of the UpdateResponse data. Each field starts at a
 * shared default constant, and one read-only blank instance serves as the base for diffs.
 * subtractFrom turns an object into a delta by nulling fields equal to a base, and addTo merges a
 * delta back. readFrom and writeTo stream these fields after the superclass data and refuse any
 * protocol version below 101.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Transfer object
 */
public class AgreementUpdateActionResponse extends UpdateResponse implements Diffable {
    /**
     * Shared blank returned by blank(); it is built with the constructor defaults and frozen in
     * the static block below, so diffs taken against it cannot change it.
     */
    private static final AgreementUpdateActionResponse INSTANCE = new AgreementUpdateActionResponse();

    static {
        INSTANCE.makeReadOnly();
    }

    private ErrorDetails error;
    private AgreementUpdateActionRequest request;
    private AgreementStateTO state;

    public AgreementUpdateActionResponse() {
        this.request = AgreementUpdateActionRequest.INSTANCE;
        this.state = AgreementStateTO.DEFAULT;
        this.error = ErrorDetails.DEFAULT;
    }

    @Override
    public ChangeRequest getUpdate() {
        return request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        ensureWritable();
        // ensureWritable runs first so a read-only response never hands out a writable request;
        // the makeWritable result replaces the field, so the caller gets the same object this
        // response now holds.
        return request = (AgreementUpdateActionRequest) request.makeWritable();
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    public void readFrom(DataReader dis) throws IOException {
        // The reader's registry size is used as the protocol version; below 101 this class has no
        // layout, so reading fails with InvalidObjectException before anything is consumed.
        int version = dis.getRegistrySize();
        if (version < 101) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        // Superclass data comes first, then error, request and state; writeTo must keep exactly
        // this order or the stream falls out of step.
        super.readFrom(dis);
        error = (ErrorDetails) dis.readObject();
        request = (AgreementUpdateActionRequest) dis.readObject();
        state = (AgreementStateTO) dis.readObject();
    }

    @Override
    public void writeTo(DataWriter dos) throws IOException {
        int version = dos.getRegistrySize();
        if (version < 101) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeTo(dos);
        dos.writeObject(error);
        dos.writeObject(request);
        dos.writeObject(state);
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        AgreementUpdateActionResponse newObj = (AgreementUpdateActionResponse) base;
        // A field equal to the base's becomes null, which marks it as unchanged in the delta; e.g.
        // if only state differs from the base, error and request end up null.
        error = (ErrorDetails) TransferObjects.nullIfEqual(error, newObj.error);
        request = (AgreementUpdateActionRequest) TransferObjects.nullIfEqual(request, newObj.request);
        state = (AgreementStateTO) TransferObjects.nullIfEqual(state, newObj.state);
    }

    protected void copyTo(AgreementUpdateActionResponse blank) {
        super.copyTo(blank);
        // Plain reference assignment, so the copy shares the error, request and state objects with
        // this one.
        blank.request = request;
        blank.state = state;
        blank.error = error;
    }

    @Override
    protected void addTo(DiffableObject delta) {
        super.addTo(delta);
        AgreementUpdateActionResponse newObj = (AgreementUpdateActionResponse) delta;
        // Each field goes through firstNonNull with this object's value passed first, so a field
        // left null by subtractFrom is filled from the delta.
        error = (ErrorDetails) TransferObjects.firstNonNull(error, newObj.error);
        request = (AgreementUpdateActionRequest) TransferObjects.firstNonNull(request, newObj.request);
        state = (AgreementStateTO) TransferObjects.firstNonNull(state, newObj.state);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        AgreementUpdateActionResponse castObj = (AgreementUpdateActionResponse) obj;
        // Null-safe comparison: two null fields count as equal, one null against a value does not.
        if (error != null ? !error.equals(castObj.error) : castObj.error != null) return false;
        if (request != null ? !request.equals(castObj.request) : castObj.request != null) return false;
        if (state != null ? !state.equals(castObj.state) : castObj.state != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // Folds the fields in the same order as equals with the multiplier 31, so equal objects
        // give equal hashes.
        hashCode = hashCode * 31 + (error != null ? error.hashCode() : 0);
        hashCode = hashCode * 31 + (request != null ? request.hashCode() : 0);
        hashCode = hashCode * 31 + (state != null ? state.hashCode() : 0);
        return hashCode;
    }

    @Override
    public boolean makeReadOnly() {
        // If the superclass reports that it did not go read-only, this returns false and leaves
        // the fields untouched; otherwise each field object is frozen as well.
        if (!super.makeReadOnly()) return false;
        error.makeReadOnly();
        request.makeReadOnly();
        state.makeReadOnly();
        return true;
    }

    @Override
    protected Object createCopy() {
        // Starts from the constructor defaults, which copyTo then overwrites field by field.
        AgreementUpdateActionResponse blank = new AgreementUpdateActionResponse();
        copyTo(blank);
        return blank;
    }

    @Override
    public String toString() {
        return new StringBuffer().append("AgreementUpdateActionResponseTO")
                .append('{').append("error").append('=').append(error).append(", ")
                .append("request").append('=').append(request).append(", ")
                .append("state").append('=').append(state).append(", ")
                .append(super.toString())
                .append('}').toString();
    }

}
