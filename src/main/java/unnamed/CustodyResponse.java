/*
 * Carries the answer to a CustodyRequest: a list of custody entries, error details, a pending
 * flag, the earliest start timestamp and the request itself. getUpdate returns that request, and
 * getFullUpdate replaces it with a writable one. readFrom and writeTo refuse protocol versions
 * below 83 and place minStartTimestamp, only from version 85 on, between pending and request. The
 * constructor fills every object field with a shared default so makeReadOnly can freeze them, and
 * subtractFrom and addTo rewrite those fields and minStartTimestamp against another response.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CustodyResponse extends UpdateResponse implements Diffable {

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    public ChangeRequest getUpdate() {
        return request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        // ensureWritable runs first so a read-only response throws before the request field
        // changes; the field then holds the makeWritable result, cast back to CustodyRequest.
        ensureWritable();
        return request = (CustodyRequest) request.makeWritable();
    }

    public static final CustodyResponse INSTANCE = new CustodyResponse();

    // The shared default instance is read-only.
    static {
        INSTANCE.makeReadOnly();
    }

    /**
     * Every object field starts as a shared default and pending is set to false; minStartTimestamp
     * is left at its zero default.
     */
    public CustodyResponse() {
        request = CustodyRequest.INSTANCE;
        custodies = ElementList.EMPTY_LIST;
        error = ErrorDetails.DEFAULT;
        pending = false;
    }

    public ElementList getCustodies() {
        return custodies;
    }

    public ErrorDetails getError() {
        return error;
    }

    public boolean isPending() {
        return pending;
    }

    public long getMinStartTimestamp() {
        return minStartTimestamp;
    }

    private long minStartTimestamp;
    private CustodyRequest request;
    private ElementList custodies;
    private ErrorDetails error;
    private boolean pending;

    @Override
    public void readFrom(DataReader dr) throws IOException {
        // Registry size is used as the protocol version; below 83 the method throws before reading
        // the base fields.
        int modelVersion = dr.getRegistrySize();
        if (modelVersion < 83)
            throw new InvalidObjectException(
                new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(
                    modelVersion)
                              .toString());
        super.readFrom(dr);
        // Read order is custodies, error, pending, minStartTimestamp for version 85 and higher,
        // then request; writeTo uses the same sequence.
        custodies = (ElementList) dr.readObject();
        error = (ErrorDetails) dr.readObject();
        pending = dr.readBoolean();
        // minStartTimestamp is only transferred from protocol version 85 on
        if (modelVersion >= 85)
            minStartTimestamp = dr.readLong();
        // For versions 83 and 84 minStartTimestamp is not read and keeps its prior value, zero on
        // a new object, and request follows pending directly.
        request = (CustodyRequest) dr.readObject();
    }

    @Override
    public void writeTo(DataWriter dw) throws IOException {
        int modelVersion = dw.getRegistrySize();
        if (modelVersion < 83)
            throw new InvalidObjectException(
                new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(
                    modelVersion)
                              .toString());
        super.writeTo(dw);
        dw.writeObject(custodies);
        dw.writeObject(error);
        dw.writeBoolean(pending);
        // Must use the same threshold as readFrom, otherwise a reader would take these eight bytes
        // as the start of the request object.
        if (modelVersion >= 85)
            dw.writeLong(minStartTimestamp);
        dw.writeObject(request);
    }

    @Override
    protected void subtractFrom(DiffableObject lastObj) {
        super.subtractFrom(lastObj);
        CustodyResponse that = (CustodyResponse) lastObj;
        // pending appears neither here nor in addTo, so both methods leave it as it is; the list,
        // error and request are compared as whole objects.
        this.custodies = (ElementList) TransferObjects.nullIfEqual(this.custodies, that.custodies);
        this.error = (ErrorDetails) TransferObjects.nullIfEqual(this.error, that.error);
        this.minStartTimestamp = TransferObjects.subtractLong(this.minStartTimestamp, that.minStartTimestamp);
        this.request = (CustodyRequest) TransferObjects.nullIfEqual(this.request, that.request);
    }

    protected void copyTo(CustodyResponse obj) {
        super.copyTo(obj);
        CustodyResponse that = obj;
        // References are copied, so the copy shares its request, list and error objects with this
        // response.
        that.request = this.request;
        that.custodies = this.custodies;
        that.error = this.error;
        that.pending = this.pending;
        that.minStartTimestamp = this.minStartTimestamp;
    }

    @Override
    protected void addTo(DiffableObject diff) {
        super.addTo(diff);
        CustodyResponse that = (CustodyResponse) diff;
        this.custodies = (ElementList) TransferObjects.firstNonNull(this.custodies, that.custodies);
        this.error = (ErrorDetails) TransferObjects.firstNonNull(this.error, that.error);
        // Mirrors subtractFrom: firstNonNull for the three objects and addLong for
        // minStartTimestamp, this object's value first.
        this.minStartTimestamp = TransferObjects.addLong(this.minStartTimestamp, that.minStartTimestamp);
        this.request = (CustodyRequest) TransferObjects.firstNonNull(this.request, that.request);
    }

    @Override
    public boolean equals(Object object) {
        if (!super.equals(object))
            return false;
        CustodyResponse that = (CustodyResponse) object;
        // Unlike subtractFrom and addTo, equality also covers pending, so two responses differing
        // only in that flag are unequal.
        if (this.custodies != null ? !this.custodies.equals(that.custodies) : that.custodies != null)
            return false;
        if (this.error != null ? !this.error.equals(that.error) : that.error != null)
            return false;
        if (this.pending != that.pending)
            return false;
        if (this.minStartTimestamp != that.minStartTimestamp)
            return false;
        if (this.request != null ? !this.request.equals(that.request) : that.request != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int res = super.hashCode();
        res = 31 * res + (this.custodies != null ? this.custodies.hashCode() : 0);
        res = 31 * res + (this.error != null ? this.error.hashCode() : 0);
        res = 31 * res + (this.pending ? 1 : 0);
        // Only the low 32 bits of minStartTimestamp reach the hash.
        res = 31 * res + (int) this.minStartTimestamp;
        res = 31 * res + (this.request != null ? this.request.hashCode() : 0);
        return res;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // The three children are frozen only when the superclass call returns true; pending
            // and minStartTimestamp are primitives and need no freezing.
            custodies.makeReadOnly();
            error.makeReadOnly();
            request.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        CustodyResponse obj = new CustodyResponse();
        copyTo(obj);
        return obj;
    }

    @Override
    public String toString() {
        return new StringBuffer().append("CustodyResponseTO{").append("custodies=").append(custodies).append(", ").append(
            "error=").append(error)
                                 .append(", ").append("isPending=").append(pending).append(", ").append(
            "minStartTimestamp=").append(minStartTimestamp)
                                 .append(", ").append("request=").append(request).append(", ").append(super.toString()).append('}')
                                 .toString();
    }
}
