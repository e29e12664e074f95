/*
 * Answers a QuotesRequest with a list of quotes and an error detail, on top of the UpdateResponse
 * base. The three fields start at their types' shared defaults, and the frozen DEFAULT serves as
 * blank. getUpdate hands out the stored request; getFullUpdate first replaces it with the result
 * of makeWritable. subtractFrom merges the request against a base and checks the list and error
 * with nullIfEqual; addTo applies the base request and fills the list and error with firstNonNull.
 * readFrom and writeTo stream error, quotes and request in that order after the base.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;

public class QuotesResponse extends UpdateResponse implements Diffable {

    private QuotesRequest request = QuotesRequest.DEFAULT;
    private ElementList quotes = ElementList.EMPTY_LIST;
    private ErrorDetails error = ErrorDetails.DEFAULT;

    @Override
    public ChangeRequest getUpdate() {
        // Returns the stored request as is, which can be the read-only QuotesRequest.DEFAULT.
        return request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        // Both this response and the stored request must be writable. The makeWritable result is
        // stored back, so later changes through the returned object land in this response.
        ensureWritable();
        return request = (QuotesRequest) request.makeWritable();
    }

    public static final QuotesResponse DEFAULT = new QuotesResponse();

    static {
        DEFAULT.makeReadOnly();
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    public boolean makeReadOnly() {
        // Returns false without freezing the nested objects when super.makeReadOnly returns false.
        if (!super.makeReadOnly()) {
            return false;
        }
        quotes.makeReadOnly();
        // Freezing quotes and request too stops a read-only response from being changed through
        // them.
        request.makeReadOnly();
        return true;
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        final QuotesResponse b = (QuotesResponse) base;
        // The request is diffed through its own merge against the base request, and the returned
        // object replaces this one.
        this.request = (QuotesRequest) this.request.merge((TransferObject) b.request);
        this.quotes = (ElementList) TransferObjects.nullIfEqual(this.quotes, b.quotes);
        this.error = (ErrorDetails) TransferObjects.nullIfEqual(this.error, b.error);
    }

    @Override
    protected void addTo(DiffableObject base) {
        final QuotesResponse baseObj = (QuotesResponse) base;
        // apply is called on the request in place, and its return value is not stored.
        this.request.apply((TransferObject) baseObj.request);
        this.quotes = (ElementList) TransferObjects.firstNonNull(this.quotes, baseObj.quotes);
        this.error = (ErrorDetails) TransferObjects.firstNonNull(this.error, baseObj.error);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final QuotesResponse other = (QuotesResponse) o;
        // equals and hashCode use quotes, error and request, so none of them may be null when
        // these run.
        if (!quotes.equals(other.quotes)) {
            return false;
        }
        if (!error.equals(other.error)) {
            return false;
        }
        if (!request.equals(other.request)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines request, quotes and error with the 31 multiplier, in that order.
        return ((request.hashCode() * 31 + quotes.hashCode()) * 31 + error.hashCode());
    }

    @Override
    public String toString() {
        final StringBuffer buf = new StringBuffer("QuotesResponse{");
        buf.append("request=").append(request);
        buf.append(", quotes=").append(quotes);
        buf.append(", error=").append(error);
        buf.append('}');
        return buf.toString();
    }

    @Override
    public void readFrom(final DataReader in) throws IOException {
        super.readFrom(in);
        // Reads in the same order as writeTo (error, quotes, request); changing one order without
        // the other misreads the stream.
        error = (ErrorDetails) in.readObject();
        quotes = (ElementList) in.readObject();
        request = (QuotesRequest) in.readObject();
    }


    @Override
    public void writeTo(final DataWriter out) throws IOException {
        super.writeTo(out);
        out.writeObject(error);
        out.writeObject(quotes);
        out.writeObject(request);
    }

    protected void copyTo(final QuotesResponse dst) {
        super.copyTo(dst);
        // References are shared with dst; request, quotes and error are not cloned.
        dst.request = this.request;
        dst.quotes = this.quotes;
        dst.error = this.error;
    }

    @Override
    protected Object createCopy() {
        // Filled through copyTo, so the copy shares the request, list and error objects.
        final QuotesResponse dst = new QuotesResponse();
        copyTo(dst);
        return dst;
    }

}
