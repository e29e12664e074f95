/*
 * Pairs a list of cached quotes with its QuotesCacheRequest, as an update response that can be
 * frozen, copied, compared, serialized and combined. Both fields start from shared frozen values:
 * QuotesCacheRequest.DEFAULT and the empty list. getUpdate returns the request unchanged, while
 * getFullUpdate stores and returns the result of makeWritable. Each operation handles quotesList
 * before request, and the stream holds parent state, then the list, then the request. It requires
 * a registry size of at least 30, the same threshold as QuotesCacheRequest.
 */
package unnamed;

import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObject;
import java.io.IOException;
import java.io.InvalidObjectException;

public class QuotesCacheResponse extends UpdateResponse implements Diffable {

    public static final QuotesCacheResponse DEFAULT;
    /**
     * Starts as the frozen shared request, so it cannot be edited in place until getFullUpdate
     * swaps it.
     */
    private QuotesCacheRequest request = QuotesCacheRequest.DEFAULT;
    private ElementList quotesList = ElementList.EMPTY_LIST;

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    public ChangeRequest getUpdate() {
        // No writability change happens here; callers get whatever request is stored, frozen or
        // not.
        return request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        // The response must be writable, since the request field is reassigned just below.
        ensureWritable();
        // Keeping the result of makeWritable in the field ties later edits to this response's
        // request.
        request = (QuotesCacheRequest) request.makeWritable();
        return request;
    }

    public ElementList getQuotesList() {
        return quotesList;
    }

    public void setQuotesList(ElementList quotesList) {
        ensureWritable();
        // No null check; the list is stored by reference and shared with anything else that holds
        // it.
        this.quotesList = quotesList;
    }

    public void setRequest(QuotesCacheRequest request) {
        ensureWritable();
        this.request = request;
    }

    protected void copyTo(QuotesCacheResponse to) {
        super.copyTo(to);
        // Shallow copy: the request and the list are the same objects in the source and the copy.
        to.request = request;
        to.quotesList = quotesList;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        int __protocolVersion = reader.getRegistrySize();
        // A registry size below 30 throws InvalidObjectException before any field is read.
        if (!(__protocolVersion >= 30))
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + __protocolVersion);
        super.readFrom(reader);
        // The list is read before the request, matching writeTo; the order must stay the same in
        // both methods.
        quotesList = (ElementList) reader.readObject();
        request = (QuotesCacheRequest) reader.readObject();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int __protocolVersion = writer.getRegistrySize();
        if (!(__protocolVersion >= 30))
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + __protocolVersion);
        super.writeTo(writer);
        writer.writeObject(quotesList);
        writer.writeObject(request);
    }

    @Override
    protected void addTo(DiffableObject _other) {
        super.addTo(_other);
        QuotesCacheResponse other = (QuotesCacheResponse) _other;
        quotesList = (ElementList) TransferObjects.merge(quotesList, other.quotesList);
        // Combining both fields keeps the stored request in step with the combined quote list.
        request = (QuotesCacheRequest) TransferObjects.merge(request, other.request);
    }

    @Override
    protected void subtractFrom(DiffableObject _other) {
        super.subtractFrom(_other);
        QuotesCacheResponse other = (QuotesCacheResponse) _other;
        quotesList = (ElementList) TransferObjects.diff(quotesList, other.quotesList);
        // Subtraction uses diff for both fields, mirroring the merge calls in addTo.
        request = (QuotesCacheRequest) TransferObjects.diff(request, other.request);
    }

    @Override
    public boolean equals(Object _other) {
        if (!super.equals(_other))
            return false;
        QuotesCacheResponse other = (QuotesCacheResponse) _other;
        // The cast is reached only after super.equals returned true, which it must do only for
        // this class.
        if (!(quotesList == null ? other.quotesList == null : quotesList.equals(other.quotesList)))
            return false;
        if (!(request == null ? other.request == null : request.equals(other.request)))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash *= 31;
        // Example: parent 1, list 4 and request 0 give (1 * 31 + 4) * 31 + 0 = 1085.
        hash += (quotesList == null) ? 0 : quotesList.hashCode();
        hash *= 31;
        hash += (request == null) ? 0 : request.hashCode();
        return hash;
    }

    @Override
    public boolean makeReadOnly() {
        if (!super.makeReadOnly())
            return false;
        // Nested objects are frozen only when super.makeReadOnly returned true; they are shared by
        // copies, so freezing them protects every copy.
        quotesList.makeReadOnly();
        request.makeReadOnly();
        return true;
    }

    @Override
    protected Object createCopy() {
        QuotesCacheResponse res = new QuotesCacheResponse();
        copyTo(res);
        return res;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("QuotesCacheResponseTO{");
        sb.append("quotesList=").append(quotesList).append(", ");
        sb.append("request=").append(request).append(", ");
        // The parent's text is appended last, inside the braces.
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    static {
        // shared default instance, frozen right after creation
        DEFAULT = new QuotesCacheResponse();
        DEFAULT.makeReadOnly();
    }
}
