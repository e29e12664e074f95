/*
 * Carries a search request together with an error, a pending flag and an element list of results,
 * as an update response whose update is the request. A frozen INSTANCE holding the defaults and
 * ElementList.EMPTY_LIST is what blank() returns and serves as the base for diffs. Serialization
 * writes the superclass data, then error, pending, request and results, and refuses registry sizes
 * below 78. readFrom reads the fields back in the same order. subtractFrom and addTo cover the
 * three object fields, while the boolean keeps its own value through both.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MoneyTransfersSearchResponse extends UpdateResponse implements Diffable {
    private ErrorDetails error = ErrorDetails.DEFAULT;
    private boolean pending = false;
    /**
     * Starts as the default request; getFullUpdate replaces it with whatever makeWritable returns
     * when an editable request is needed.
     */
    private SearchRequestTO request = SearchRequestTO.DEFAULT;
    /**
     * Starts as ElementList.EMPTY_LIST, which makeReadOnly freezes along with the other nested
     * objects.
     */
    private ElementList results = ElementList.EMPTY_LIST;

    public static final MoneyTransfersSearchResponse INSTANCE = new MoneyTransfersSearchResponse();
    static {
        INSTANCE.makeReadOnly();
    }

    public MoneyTransfersSearchResponse() {}

    @Override
    public ChangeRequest getUpdate() {
        return request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        ensureWritable();
        // Writability of the response is checked first. The field is then repointed at what
        // makeWritable returns, so references to the request taken earlier may no longer match the
        // field.
        request = (SearchRequestTO) request.makeWritable();
        return request;
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // Any registry size below 78 is refused before the superclass data is read.
        if (version < 78)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " +
                            version);

        super.readFrom(in);
        error = (ErrorDetails) in.readObject();
        // The boolean sits between the error and the request in the stream; readFrom and writeTo
        // must keep this exact order.
        pending = in.readBoolean();
        request = (SearchRequestTO) in.readObject();
        results = (ElementList) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 78)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " +
                            version);

        super.writeTo(out);
        out.writeObject(error);
        out.writeBoolean(pending);
        out.writeObject(request);
        out.writeObject(results);
    }

    @Override
    protected void subtractFrom(DiffableObject diffBase) {
        super.subtractFrom(diffBase);
        MoneyTransfersSearchResponse base = (MoneyTransfersSearchResponse) diffBase;
        error = (ErrorDetails) TransferObjects.nullIfEqual(error, base.error);
        request = (SearchRequestTO) TransferObjects.nullIfEqual(request, base.request);
        // pending has no counterpart here. As a primitive it cannot be nulled, so a diff keeps its
        // own value and addTo leaves it unchanged.
        results = (ElementList) TransferObjects.nullIfEqual(results, base.results);
    }

    protected void copyTo(MoneyTransfersSearchResponse moneyTransfersSearchResponse) {
        super.copyTo(moneyTransfersSearchResponse);
        // Shallow copy: the copy shares request, error and results with this response, and only
        // pending is copied as a value.
        moneyTransfersSearchResponse.request = request;
        moneyTransfersSearchResponse.error = error;
        moneyTransfersSearchResponse.results = results;
        moneyTransfersSearchResponse.pending = pending;
    }

    @Override
    protected void addTo(DiffableObject diffBase) {
        super.addTo(diffBase);
        MoneyTransfersSearchResponse base = (MoneyTransfersSearchResponse) diffBase;
        error = (ErrorDetails) TransferObjects.firstNonNull(error, base.error);
        request = (SearchRequestTO) TransferObjects.firstNonNull(request, base.request);
        results = (ElementList) TransferObjects.firstNonNull(results, base.results);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;

        MoneyTransfersSearchResponse that = (MoneyTransfersSearchResponse) obj;

        if (error != null ? !error.equals(that.error) : that.error != null) return false;
        // The primitive flag is compared directly, between the null-safe object checks.
        if (pending != that.pending) return false;
        if (request != null ? !request.equals(that.request) : that.request != null) return false;
        if (results != null ? !results.equals(that.results) : that.results != null) return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        // true contributes 1 and false contributes 0. Worked example: super 1, error 2, pending
        // true, a null request and results 3 give 33, then 1024, then 31744, then 984067.
        result = 31 * result + (pending ? 1 : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + (results != null ? results.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // Freezes error, request and results only when super.makeReadOnly returns true; otherwise
        // it returns false and leaves them untouched.
        if (super.makeReadOnly()) {
            error.makeReadOnly();
            request.makeReadOnly();
            results.makeReadOnly();
            return true;
        } else
            return false;
    }

    @Override
    protected Object createCopy() {
        // Uses the typed copyTo, so every field, pending included, reaches the new instance.
        MoneyTransfersSearchResponse moneyTransfersSearchResponse = new MoneyTransfersSearchResponse();
        copyTo(moneyTransfersSearchResponse);
        return moneyTransfersSearchResponse;
    }

    public String toString() {
        return "MoneyTransfersSearchResponseTO{" +
                "errorTO=" + error +
                ", " + "isPending=" + pending +
                ", " + "request=" + request +
                ", " + "results=" + results +
                ", " + super.toString() +
                '}';
    }
}
