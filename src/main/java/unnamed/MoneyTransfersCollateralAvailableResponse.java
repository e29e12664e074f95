/*
 * Carries the reply to a collateral-available request: the originating
 * MoneyTransfersCollateralAvailableRequest, an ErrorDetails and the
 * MoneyTransfersCollateralAvailableLimits amounts. All three fields start at their classes' shared
 * defaults, and a frozen INSTANCE is the blank baseline. Serialization, diffing, merging, equality
 * and hashing handle the base class first, then the fields in the order errorTO, limitsTO,
 * request. getFullUpdate hands back a writable request that stays stored in this response.
 * makeReadOnly freezes all three nested objects when the base call succeeds.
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

public class MoneyTransfersCollateralAvailableResponse extends UpdateResponse implements Diffable {
    /**
     * Blank baseline returned by blank(); frozen by the static block below.
     */
    public static final MoneyTransfersCollateralAvailableResponse INSTANCE = new MoneyTransfersCollateralAvailableResponse();

    private MoneyTransfersCollateralAvailableRequest request;
    private ErrorDetails errorTO;
    private MoneyTransfersCollateralAvailableLimits limitsTO;

    static {
        // Also freezes the nested default request, limits and error objects through makeReadOnly.
        INSTANCE.makeReadOnly();
    }

    public MoneyTransfersCollateralAvailableResponse() {
        // Defaults point at shared instances; the limits default has cash and viopCustody at zero.
        request = MoneyTransfersCollateralAvailableRequest.INSTANCE;
        errorTO = ErrorDetails.DEFAULT;
        limitsTO = MoneyTransfersCollateralAvailableLimits.INSTANCE;
    }

    @Override
    public ChangeRequest getUpdate() {
        return request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        // The response must be writable first; request is then replaced by what makeWritable
        // returns, and that same object is returned, so edits through it are visible here.
        ensureWritable();
        request = (MoneyTransfersCollateralAvailableRequest) request.makeWritable();
        return request;
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // Registry sizes below 78 throw InvalidObjectException before anything is read.
        int objectSerializationVersion = in.getRegistrySize();
        if (objectSerializationVersion < 78)
            throw new InvalidObjectException(
                    new StringBuffer()
                            .append("Unable to serialize/deserialize this class for protocol version ")
                            .append(objectSerializationVersion)
                            .toString());
        // Read order must match writeTo exactly: base state, errorTO, limitsTO, request; reading
        // request before limitsTO would cast the wrong object and throw ClassCastException.
        super.readFrom(in);
        errorTO = (ErrorDetails) in.readObject();
        limitsTO = (MoneyTransfersCollateralAvailableLimits) in.readObject();
        request = (MoneyTransfersCollateralAvailableRequest) in.readObject();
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
        // Defines the layout readFrom depends on; a new field must be added at the same position
        // in both methods.
        super.writeTo(out);
        out.writeObject(errorTO);
        out.writeObject(limitsTO);
        out.writeObject(request);
    }

    @Override
    protected void subtractFrom(DiffableObject other) {
        // Base state goes first, then each nested object goes through TransferObjects.diff against
        // the same field of other, which must be this class or the cast throws ClassCastException.
        super.subtractFrom(other);
        MoneyTransfersCollateralAvailableResponse typedOther = (MoneyTransfersCollateralAvailableResponse) other;
        errorTO = (ErrorDetails) TransferObjects.diff(errorTO, typedOther.errorTO);
        limitsTO = (MoneyTransfersCollateralAvailableLimits) TransferObjects.diff(limitsTO, typedOther.limitsTO);
        request = (MoneyTransfersCollateralAvailableRequest) TransferObjects.diff(request, typedOther.request);
    }

    protected void copyTo(MoneyTransfersCollateralAvailableResponse target) {
        // Reference copy: the new response shares its nested objects with this one.
        super.copyTo(target);
        target.request = request;
        target.errorTO = errorTO;
        target.limitsTO = limitsTO;
    }

    @Override
    protected void addTo(DiffableObject other) {
        // Counterpart of subtractFrom, applying TransferObjects.merge in the same field order.
        super.addTo(other);
        MoneyTransfersCollateralAvailableResponse typedOther = (MoneyTransfersCollateralAvailableResponse) other;
        errorTO = (ErrorDetails) TransferObjects.merge(errorTO, typedOther.errorTO);
        limitsTO = (MoneyTransfersCollateralAvailableLimits) TransferObjects.merge(limitsTO, typedOther.limitsTO);
        request = (MoneyTransfersCollateralAvailableRequest) TransferObjects.merge(request, typedOther.request);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        MoneyTransfersCollateralAvailableResponse other = (MoneyTransfersCollateralAvailableResponse) o;
        // Each field compares null-safely: null equals only null.
        if (errorTO != null ? !errorTO.equals(other.errorTO) : other.errorTO != null) return false;
        if (limitsTO != null ? !limitsTO.equals(other.limitsTO) : other.limitsTO != null) return false;
        if (request != null ? !request.equals(other.request) : other.request != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Fields fold in with multiplier 31 in the same order as equals; a null field adds 0.
        int result = super.hashCode();
        result = result * 31 + (errorTO != null ? errorTO.hashCode() : 0);
        result = result * 31 + (limitsTO != null ? limitsTO.hashCode() : 0);
        result = result * 31 + (request != null ? request.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // Nested objects are frozen only when the base call returns true; otherwise false is
        // returned and they stay as they are.
        boolean result = super.makeReadOnly();
        if (result) {
            errorTO.makeReadOnly();
            limitsTO.makeReadOnly();
            request.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        // Starts from defaults, then copyTo overwrites the base state and all three fields.
        MoneyTransfersCollateralAvailableResponse copy = new MoneyTransfersCollateralAvailableResponse();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("MoneyTransfersCollateralAvailableResponseTO{");
        // Fields print in serialization order, with the base description last inside the braces.
        sb.append("errorTO=").append(errorTO).append(", ");
        sb.append("limitsTO=").append(limitsTO).append(", ");
        sb.append("request=").append(request).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
}
