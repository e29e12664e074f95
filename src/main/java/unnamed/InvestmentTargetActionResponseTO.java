/*
 * Holds the outcome of an investment-target action: the originating
 * InvestmentTargetActionRequestTO plus ErrorDetails, on top of UpdateResponse. getUpdate exposes
 * the stored request, while getFullUpdate first makes this response writable and then swaps in a
 * writable request. Serialization writes error before request, after the superclass data, at
 * protocol 92 or above. Diffing, equality, hashing and freezing all walk those two fields.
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

public class InvestmentTargetActionResponseTO extends UpdateResponse implements Diffable {

    public static final InvestmentTargetActionResponseTO DEFAULT;

    static {
        DEFAULT = new InvestmentTargetActionResponseTO();
        DEFAULT.makeReadOnly();
    }

    /**
     * A fresh response shares the frozen DEFAULT request and error until getFullUpdate or a read
     * replaces them.
     */
    public InvestmentTargetActionResponseTO() {
        request = InvestmentTargetActionRequestTO.DEFAULT;
        error = ErrorDetails.DEFAULT;
    }

    private ErrorDetails error;

    private InvestmentTargetActionRequestTO request;

    /**
     * Returns the stored request as it is, which may be the read-only DEFAULT.
     */
    public ChangeRequest getUpdate() {
        return request;
    }

    /**
     * ensureWritable runs first so this response may change. The result of makeWritable is then
     * stored back into request, so the caller edits the same object this response holds.
     */
    public ChangeRequest getFullUpdate() {
        ensureWritable();
        return (request = (InvestmentTargetActionRequestTO)request.makeWritable());
    }

    public DiffableObject blank() {
        return DEFAULT;
    }

    /**
     * Shallow: after copyTo moves the superclass state, request and error are assigned by
     * reference.
     */
    protected void copyFields(InvestmentTargetActionResponseTO dstInvestmentTargetActionResponseTO) {
        copyTo(dstInvestmentTargetActionResponseTO);
        dstInvestmentTargetActionResponseTO.request = request;
        dstInvestmentTargetActionResponseTO.error = error;
    }

    /**
     * Version gate of 92; error is read before request, matching writeTo, and reordering either
     * side corrupts the stream.
     */
    public void readFrom(DataReader in) throws IOException {
        int protocolVersion = in.getRegistrySize();
        if (protocolVersion < 92) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        } else {
            super.readFrom(in);
            error = (ErrorDetails) in.readCustomSerializable();
            request = (InvestmentTargetActionRequestTO) in.readCustomSerializable();
        }
    }

    public void writeTo(final DataWriter out) throws IOException {
        int protocolVersion = out.getRegistrySize();
        if (protocolVersion < 92) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        } else {
            super.writeTo(out);
            out.writeCustomSerializable(error);
            out.writeCustomSerializable(request);
        }
    }

    /**
     * Each field becomes nullIfEqual of its own value and the matching field of diffable; addTo
     * covers the same two fields with firstNonNull.
     */
    protected void subtractFrom(DiffableObject diffable) {
        super.subtractFrom(diffable);
        InvestmentTargetActionResponseTO sub = (InvestmentTargetActionResponseTO) diffable;
        error = (ErrorDetails) TransferObjects.nullIfEqual(error, sub.error);
        request = (InvestmentTargetActionRequestTO) TransferObjects.nullIfEqual(request, sub.request);
    }

    protected void addTo(DiffableObject diffable) {
        super.addTo(diffable);
        InvestmentTargetActionResponseTO add = (InvestmentTargetActionResponseTO) diffable;
        error = (ErrorDetails) TransferObjects.firstNonNull(error, add.error);
        request = (InvestmentTargetActionRequestTO) TransferObjects.firstNonNull(request, add.request);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        InvestmentTargetActionResponseTO other = (InvestmentTargetActionResponseTO) o;
        if ((error != null) ? !error.equals(other.error) : other.error != null) return false;
        return (!((request != null) ? !request.equals(other.request) : other.request != null));
    }

    public int hashCode() {
        int h = super.hashCode();
        h = 31 * h + ((error != null) ? error.hashCode() : 0);
        h = 31 * h + ((request != null) ? request.hashCode() : 0);
        return h;
    }

    /**
     * error and request are frozen only on the call where the superclass switches to read-only.
     */
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            error.makeReadOnly();
            request.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    protected Object createCopy() {
        InvestmentTargetActionResponseTO dstInvestmentTargetActionResponseTO = new InvestmentTargetActionResponseTO();
        copyFields(dstInvestmentTargetActionResponseTO);
        return dstInvestmentTargetActionResponseTO;
    }

    public String toString() {
        return "InvestmentTargetActionResponseTO{" + 
                "error=" + error +
                ", " + "request=" + request +
                ", " + super.toString() +
                "}";
    }
}
