/*
 * Answers a details request with the details, an error and the request itself, as an update
 * response whose update is the request. A frozen INSTANCE built from the three defaults is the
 * blank base for diffs. getFullUpdate checks writability and swaps the request for what
 * makeWritable returns. The setters store details or a request after the same check. Serialization
 * writes the superclass data, then details, error and request, and readFrom must read them in that
 * same order. makeReadOnly freezes all three nested objects once the response is frozen.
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

public class NewsDetailsResponse extends UpdateResponse implements Diffable {
    /**
     * All three fields start at shared defaults, and INSTANCE is built from them before it is
     * frozen.
     */
    private NewsDetails details = NewsDetails.DEFAULT;
    private ErrorDetails error = ErrorDetails.DEFAULT;
    private NewsDetailsRequest request = NewsDetailsRequest.INSTANCE;

    public static final NewsDetailsResponse INSTANCE = new NewsDetailsResponse();
    static {
        INSTANCE.makeReadOnly();
    }

    public NewsDetailsResponse() {}

    @Override
    public ChangeRequest getUpdate() {
        // Returns the current request without changing its writability; getFullUpdate is the path
        // to an editable one.
        return request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        ensureWritable();
        // The field is repointed at the makeWritable result, so the returned object is the one
        // this response now holds.
        request = (NewsDetailsRequest) request.makeWritable();
        return request;
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    public NewsDetails getDetails() {
        return details;
    }

    public void setDetails(NewsDetails details) {
        ensureWritable();
        // Stored as given, with no null check.
        this.details = details;
    }

    public void setRequest(NewsDetailsRequest request) {
        ensureWritable();
        this.request = request;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // Registry sizes under 77 are refused before the superclass data is read.
        if (version < 77)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " +
                            version);

        super.readFrom(in);
        // The order is details, error, request; it mirrors writeTo, and both sides must change
        // together.
        details = (NewsDetails) in.readObject();
        error = (ErrorDetails) in.readObject();
        request = (NewsDetailsRequest) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 77)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " +
                            version);

        super.writeTo(out);
        out.writeObject(details);
        out.writeObject(error);
        out.writeObject(request);
    }

    @Override
    protected void subtractFrom(DiffableObject diffBase) {
        super.subtractFrom(diffBase);
        NewsDetailsResponse base = (NewsDetailsResponse) diffBase;
        details = (NewsDetails) TransferObjects.nullIfEqual(details, base.details);
        error = (ErrorDetails) TransferObjects.nullIfEqual(error, base.error);
        // All three object fields go through nullIfEqual; addTo undoes this with firstNonNull on
        // the same fields.
        request = (NewsDetailsRequest) TransferObjects.nullIfEqual(request, base.request);
    }

    protected void copyTo(NewsDetailsResponse newsDetailsResponse) {
        super.copyTo(newsDetailsResponse);
        // References are shared with the copy, not duplicated.
        newsDetailsResponse.request = request;
        newsDetailsResponse.details = details;
        newsDetailsResponse.error = error;
    }

    @Override
    protected void addTo(DiffableObject diffBase) {
        super.addTo(diffBase);
        NewsDetailsResponse base = (NewsDetailsResponse) diffBase;
        details = (NewsDetails) TransferObjects.firstNonNull(details, base.details);
        error = (ErrorDetails) TransferObjects.firstNonNull(error, base.error);
        request = (NewsDetailsRequest) TransferObjects.firstNonNull(request, base.request);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;

        NewsDetailsResponse that = (NewsDetailsResponse) obj;

        if (details != null ? !details.equals(that.details) : that.details != null) return false;
        if (error != null ? !error.equals(that.error) : that.error != null) return false;
        if (request != null ? !request.equals(that.request) : that.request != null) return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (details != null ? details.hashCode() : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        // Worked example: super 1, details 2, error 3 and request 4 give 33, then 31*33+3 = 1026,
        // then 31*1026+4 = 31810.
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // Freezes details, error and request only if super.makeReadOnly returns true; otherwise it
        // returns false and leaves them as they are.
        if (super.makeReadOnly()) {
            details.makeReadOnly();
            error.makeReadOnly();
            request.makeReadOnly();
            return true;
        } else
            return false;
    }

    @Override
    protected Object createCopy() {
        NewsDetailsResponse newsDetailsResponse = new NewsDetailsResponse();
        copyTo(newsDetailsResponse);
        return newsDetailsResponse;
    }

    public String toString() {
        return "NewsDetailsResponseTO{" +
                "detailsTO=" + details +
                ", " + "errorTO=" + error +
                ", " + "request=" + request +
                ", " + super.toString() +
                '}';
    }
}
