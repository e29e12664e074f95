/*
 * Pairs an error with the request it answers, as an update response whose update is that request.
 * The shared read-only INSTANCE holds the default error and the request's INSTANCE, and serves as
 * the blank base for diffs. getUpdate returns the request as is. getFullUpdate first checks
 * writability and then swaps in the result of makeWritable. Serialization writes the superclass
 * data, then the error, then the request, and readFrom reads them back in that order. makeReadOnly
 * freezes both nested objects once the response itself is frozen.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InvalidObjectException;

public class HistoricalNewsResponse extends UpdateResponse implements Diffable {
    /**
     * Starts as the shared, frozen request INSTANCE; getFullUpdate replaces the field with the
     * makeWritable result rather than editing the object in place.
     */
    private HistoricalNewsRequest request = HistoricalNewsRequest.INSTANCE;
    private ErrorDetails error = ErrorDetails.DEFAULT;

    public static final HistoricalNewsResponse INSTANCE = new HistoricalNewsResponse();
    static {
        INSTANCE.makeReadOnly();
    }

    public HistoricalNewsResponse() {}

    @Override
    public ChangeRequest getUpdate() {
        return request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        // Checked first, so a frozen response never has its request field reassigned. Callers
        // should keep the returned object, since the field now points at it and it may differ from
        // the one held before.
        ensureWritable();
        request = (HistoricalNewsRequest) request.makeWritable();
        return request;
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    public void setRequest(HistoricalNewsRequest request) {
        ensureWritable();
        // Stored as given with no null check, unlike the request's own setter.
        this.request = request;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // Registry sizes below 91 are refused on read, the same limit that writeTo applies.
        int version = in.getRegistrySize();
        if (version < 91)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " +
                            version);

        super.readFrom(in);
        // The error is read before the request because writeTo writes them in that order.
        error = (ErrorDetails) in.readObject();
        request = (HistoricalNewsRequest) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 91)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " +
                            version);

        super.writeTo(out);
        out.writeObject(error);
        out.writeObject(request);
    }

    @Override
    protected void subtractFrom(DiffableObject diffBase) {
        super.subtractFrom(diffBase);
        HistoricalNewsResponse base = (HistoricalNewsResponse) diffBase;
        error = (ErrorDetails) TransferObjects.nullIfEqual(error, base.error);
        // Both object fields go through nullIfEqual against the base; addTo reverses this with
        // firstNonNull on the same two fields.
        request = (HistoricalNewsRequest) TransferObjects.nullIfEqual(request, base.request);
    }

    protected void copyTo(HistoricalNewsResponse historicalNewsResponse) {
        super.copyTo(historicalNewsResponse);
        // Copies references only, so the copy and this response share the same error and request
        // objects.
        historicalNewsResponse.request = request;
        historicalNewsResponse.error = error;
    }

    @Override
    protected void addTo(DiffableObject diffBase) {
        super.addTo(diffBase);
        HistoricalNewsResponse base = (HistoricalNewsResponse) diffBase;
        error = (ErrorDetails) TransferObjects.firstNonNull(error, base.error);
        request = (HistoricalNewsRequest) TransferObjects.firstNonNull(request, base.request);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;

        HistoricalNewsResponse that = (HistoricalNewsResponse) obj;

        if (error != null ? !error.equals(that.error) : that.error != null) return false;
        if (request != null ? !request.equals(that.request) : that.request != null) return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        // Worked example: a super hash of 1, an error hash of 3 and a request hash of 4 give
        // 31*1+3 = 34, then 31*34+4 = 1058.
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // The nested objects are frozen only when super.makeReadOnly returns true; otherwise the
        // method returns false without touching them.
        if (super.makeReadOnly()) {
            error.makeReadOnly();
            request.makeReadOnly();
            return true;
        } else
            return false;
    }

    @Override
    protected Object createCopy() {
        HistoricalNewsResponse historicalNewsResponse = new HistoricalNewsResponse();
        copyTo(historicalNewsResponse);
        return historicalNewsResponse;
    }

    public String toString() {
        return "HistoricalNewsResponseTO{" +
                "error=" + error +
                ", " + "request=" + request +
                ", " + super.toString() +
                '}';
    }
}
