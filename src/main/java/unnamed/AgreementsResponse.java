/*
 * Carries the result of an agreements request, namely the list of agreements, an error and the
 * request that produced it, beyond the UpdateResponse data. Fields start at shared defaults (an
 * empty list, the default error and the request INSTANCE), and a private read-only blank instance
 * is the base for diffs. Streaming needs protocol version 101 or higher, and the error field is on
 * the wire only from version 123, so reader and writer must agree on the version. subtractFrom
 * nulls fields equal to a base to form a delta, and addTo fills them back in.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Transfer object
 */
public class AgreementsResponse extends UpdateResponse implements Diffable {
    /**
     * Blank returned by blank(); it is made read-only in the static block, so diffs taken against
     * it never change it.
     */
    private static final AgreementsResponse INSTANCE = new AgreementsResponse();

    static {
        INSTANCE.makeReadOnly();
    }

    private ElementList agreements;
    private ErrorDetails error;
    private AgreementsRequest request;

    public AgreementsResponse() {
        this.request = AgreementsRequest.INSTANCE;
        this.agreements = ElementList.EMPTY_LIST;
        this.error = ErrorDetails.DEFAULT;
    }

    @Override
    public ChangeRequest getUpdate() {
        return request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        ensureWritable();
        // ensureWritable is checked before the request is swapped for its writable form, which
        // becomes both the field and the return value.
        return request = (AgreementsRequest) request.makeWritable();
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    public void readFrom(DataReader dis) throws IOException {
        int version = dis.getRegistrySize();
        if (version < 101) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readFrom(dis);
        // Wire order is superclass data, agreements, then error when present, then request;
        // writeTo mirrors this.
        agreements = (ElementList) dis.readObject();
        // Streams below version 123 carry no error, so error keeps its current value, which is the
        // default on a new object; e.g. at version 110 only agreements and request are read.
        if (version >= 123) {
            error = (ErrorDetails) dis.readObject();
        }
        request = (AgreementsRequest) dis.readObject();
    }

    @Override
    public void writeTo(DataWriter dos) throws IOException {
        int version = dos.getRegistrySize();
        if (version < 101) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeTo(dos);
        dos.writeObject(agreements);
        // Must use the same 123 threshold as readFrom: at version 130 the sequence is agreements,
        // error, request, while at 110 it is just agreements and request.
        if (version >= 123) {
            dos.writeObject(error);
        }
        dos.writeObject(request);
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        AgreementsResponse newObj = (AgreementsResponse) base;
        // Each field equal to the base's becomes null, so the delta keeps only the changed fields.
        agreements = (ElementList) TransferObjects.nullIfEqual(agreements, newObj.agreements);
        error = (ErrorDetails) TransferObjects.nullIfEqual(error, newObj.error);
        request = (AgreementsRequest) TransferObjects.nullIfEqual(request, newObj.request);
    }

    protected void copyTo(AgreementsResponse blank) {
        super.copyTo(blank);
        // References are shared with the copy, including the agreements list itself.
        blank.request = request;
        blank.agreements = agreements;
        blank.error = error;
    }

    @Override
    protected void addTo(DiffableObject delta) {
        super.addTo(delta);
        AgreementsResponse newObj = (AgreementsResponse) delta;
        // Null fields take the delta's value through firstNonNull, with this object's value
        // checked first.
        agreements = (ElementList) TransferObjects.firstNonNull(agreements, newObj.agreements);
        error = (ErrorDetails) TransferObjects.firstNonNull(error, newObj.error);
        request = (AgreementsRequest) TransferObjects.firstNonNull(request, newObj.request);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        AgreementsResponse castObj = (AgreementsResponse) obj;
        if (agreements != null ? !agreements.equals(castObj.agreements) : castObj.agreements != null) return false;
        if (error != null ? !error.equals(castObj.error) : castObj.error != null) return false;
        if (request != null ? !request.equals(castObj.request) : castObj.request != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode = hashCode * 31 + (agreements != null ? agreements.hashCode() : 0);
        hashCode = hashCode * 31 + (error != null ? error.hashCode() : 0);
        hashCode = hashCode * 31 + (request != null ? request.hashCode() : 0);
        return hashCode;
    }

    @Override
    public boolean makeReadOnly() {
        if (!super.makeReadOnly()) return false;
        // Reached only after the superclass agrees to go read-only; the list, the error and the
        // request are then frozen in turn.
        agreements.makeReadOnly();
        error.makeReadOnly();
        request.makeReadOnly();
        return true;
    }

    @Override
    protected Object createCopy() {
        AgreementsResponse blank = new AgreementsResponse();
        copyTo(blank);
        return blank;
    }

    @Override
    public String toString() {
        return new StringBuffer().append("AgreementsResponseTO")
                .append('{').append("agreements").append('=').append(agreements).append(", ")
                .append("error").append('=').append(error).append(", ")
                .append("request").append('=').append(request).append(", ")
                .append(super.toString())
                .append('}').toString();
    }

}
