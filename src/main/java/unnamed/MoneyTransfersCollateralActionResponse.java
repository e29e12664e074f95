/*
 * Wraps the reply to a collateral action: an UpdateResponse carrying the originating
 * CollateralActionRequest and an ErrorDetails. Both fields start at shared defaults, and a frozen
 * INSTANCE is the blank baseline for diffing. readFrom and writeTo stream the base state, then
 * errorTO, then request, and refuse registry sizes below 78. subtractFrom and addTo let the base
 * class go first, then combine each field through TransferObjects.diff or merge. makeReadOnly
 * freezes the nested objects only once the base call agrees.
 */
package unnamed;

import com.fenvetro.mobtr.api.DiffableObject;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.DataWriter;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MoneyTransfersCollateralActionResponse extends UpdateResponse implements Diffable {
    /**
     * Blank baseline returned by blank(); the static block below freezes it right after
     * construction.
     */
    public static final MoneyTransfersCollateralActionResponse INSTANCE = new MoneyTransfersCollateralActionResponse();

    private CollateralActionRequest request;
    private ErrorDetails errorTO;

    static {
        // Runs after INSTANCE is built, so the constructor's default field values are what get
        // frozen, along with the nested objects through makeReadOnly.
        INSTANCE.makeReadOnly();
    }

    public MoneyTransfersCollateralActionResponse() {
        // Fields start out pointing at the other classes' shared default objects rather than new
        // ones; getFullUpdate later swaps request for what makeWritable returns.
        request = CollateralActionRequest.INSTANCE;
        errorTO = ErrorDetails.DEFAULT;
    }

    @Override
    public ChangeRequest getUpdate() {
        return request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        // The response must be writable before request can be reassigned; the result of
        // makeWritable is both stored and returned, so edits made through the returned object are
        // seen by this response.
        ensureWritable();
        request = (CollateralActionRequest) request.makeWritable();
        return request;
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // The registry size serves as the protocol version: any value under 78 throws
        // InvalidObjectException before a field is read, e.g. 77 fails with a message ending in
        // "version 77".
        int objectSerializationVersion = in.getRegistrySize();
        if (objectSerializationVersion < 78)
            throw new InvalidObjectException(
                    new StringBuffer()
                            .append("Unable to serialize/deserialize this class for protocol version ")
                            .append(objectSerializationVersion)
                            .toString());
        // Read order must mirror writeTo: base state, errorTO, then request; swapping the two
        // reads would cast the wrong object and throw ClassCastException.
        super.readFrom(in);
        errorTO = (ErrorDetails) in.readObject();
        request = (CollateralActionRequest) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int objectSerializationVersion = out.getRegistrySize();
        if (objectSerializationVersion < 78)
            throw new InvalidObjectException(
                    new StringBuffer()
                            .append("Unable to serialize/deserialize this class for protocol version ")
                            .append(objectSerializationVersion)
                            .toString());
        // This write order defines the stream layout that readFrom expects.
        super.writeTo(out);
        out.writeObject(errorTO);
        out.writeObject(request);
    }

    @Override
    protected void subtractFrom(DiffableObject other) {
        // Base state is handled first, then each field is replaced by TransferObjects.diff against
        // the matching field of other; other must be this class or the cast throws
        // ClassCastException.
        super.subtractFrom(other);
        MoneyTransfersCollateralActionResponse typedOther = (MoneyTransfersCollateralActionResponse) other;
        errorTO = (ErrorDetails) TransferObjects.diff(errorTO, typedOther.errorTO);
        request = (CollateralActionRequest) TransferObjects.diff(request, typedOther.request);
    }

    protected void copyTo(MoneyTransfersCollateralActionResponse target) {
        // Copies references only, so the copy shares the same ErrorDetails and request objects
        // with this one.
        super.copyTo(target);
        target.request = request;
        target.errorTO = errorTO;
    }

    @Override
    protected void addTo(DiffableObject other) {
        // Counterpart of subtractFrom: same field order, using TransferObjects.merge instead of
        // diff.
        super.addTo(other);
        MoneyTransfersCollateralActionResponse typedOther = (MoneyTransfersCollateralActionResponse) other;
        errorTO = (ErrorDetails) TransferObjects.merge(errorTO, typedOther.errorTO);
        request = (CollateralActionRequest) TransferObjects.merge(request, typedOther.request);
    }

    @Override
    public boolean equals(Object o) {
        // Null-tolerant comparison: a null field equals only a null field in other.
        if (!super.equals(o)) return false;
        MoneyTransfersCollateralActionResponse other = (MoneyTransfersCollateralActionResponse) o;
        if (errorTO != null ? !errorTO.equals(other.errorTO) : other.errorTO != null) return false;
        if (request != null ? !request.equals(other.request) : other.request != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds in the base hash, then errorTO, then request with multiplier 31; a null field adds
        // 0, consistent with equals.
        result = result * 31 + (errorTO != null ? errorTO.hashCode() : 0);
        result = result * 31 + (request != null ? request.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // Nested objects are frozen only when the base call returns true; otherwise false is
        // passed on and they are left as they are.
        boolean result = super.makeReadOnly();
        if (result) {
            errorTO.makeReadOnly();
            request.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        // The new instance starts with defaults, then copyTo overwrites every field with this
        // object's references.
        MoneyTransfersCollateralActionResponse copy = new MoneyTransfersCollateralActionResponse();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("MoneyTransfersCollateralActionResponseTO{");
        sb.append("errorTO=").append(errorTO).append(", ");
        sb.append("request=").append(request).append(", ");
        // The base description is nested inside the braces after this class's own fields; a null
        // field prints as null.
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
}
