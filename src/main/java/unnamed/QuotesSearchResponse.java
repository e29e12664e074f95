/*
 * Pairs a list of search results with the QuotesSearchRequest that goes with them, as an update
 * response that can be frozen, copied, compared, serialized and combined. Both fields start from
 * shared frozen values: QuotesSearchRequest.DEFAULT and the empty list. getUpdate returns the
 * stored request, and getFullUpdate replaces it with the result of makeWritable before returning
 * it. Operations handle quotes before request, and the stream holds parent state, then the list,
 * then the request. It requires a registry size of at least 64, like QuotesSearchRequest.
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

public class QuotesSearchResponse extends UpdateResponse implements Diffable {

    public static final QuotesSearchResponse DEFAULT;
    /**
     * Starts as the frozen shared request; getFullUpdate or setRequest-style replacement is the
     * only way to change it.
     */
    private QuotesSearchRequest request = QuotesSearchRequest.DEFAULT;
    private ElementList quotes = ElementList.EMPTY_LIST;

    @Override
    public ChangeRequest getUpdate() {
        // Returns the request as stored, without making it writable.
        return request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        // Fails on a frozen response, since the request field is reassigned next.
        ensureWritable();
        // The writable request is stored back, so changes made through the returned object belong
        // to this response.
        request = (QuotesSearchRequest) request.makeWritable();
        return request;
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    protected void copyTo(QuotesSearchResponse to) {
        super.copyTo(to);
        // Shares both references with the copy; nothing nested is duplicated.
        to.request = request;
        to.quotes = quotes;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        int __protocolVersion = reader.getRegistrySize();
        // A registry size under 64 throws InvalidObjectException before reading starts.
        if (!(__protocolVersion >= 64))
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + __protocolVersion);
        super.readFrom(reader);
        // The list is read before the request; writeTo writes in the same order, and the two must
        // change together.
        quotes = (ElementList) reader.readObject();
        request = (QuotesSearchRequest) reader.readObject();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int __protocolVersion = writer.getRegistrySize();
        if (!(__protocolVersion >= 64))
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + __protocolVersion);
        super.writeTo(writer);
        writer.writeObject(quotes);
        writer.writeObject(request);
    }

    @Override
    protected void addTo(DiffableObject _other) {
        super.addTo(_other);
        QuotesSearchResponse other = (QuotesSearchResponse) _other;
        quotes = (ElementList) TransferObjects.merge(quotes, other.quotes);
        // The request is merged along with the list, so a combined response describes a combined
        // search.
        request = (QuotesSearchRequest) TransferObjects.merge(request, other.request);
    }

    @Override
    protected void subtractFrom(DiffableObject _other) {
        super.subtractFrom(_other);
        QuotesSearchResponse other = (QuotesSearchResponse) _other;
        quotes = (ElementList) TransferObjects.diff(quotes, other.quotes);
        // Mirrors addTo with diff for both fields, in the same order.
        request = (QuotesSearchRequest) TransferObjects.diff(request, other.request);
    }

    @Override
    public boolean equals(Object _other) {
        if (!super.equals(_other))
            return false;
        QuotesSearchResponse other = (QuotesSearchResponse) _other;
        // A null list equals only another null list; otherwise ElementList.equals decides.
        if (!(quotes == null ? other.quotes == null : quotes.equals(other.quotes)))
            return false;
        if (!(request == null ? other.request == null : request.equals(other.request)))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash *= 31;
        // Example: parent 2, list 1 and request 5 give (2 * 31 + 1) * 31 + 5 = 1958.
        hash += (quotes == null) ? 0 : quotes.hashCode();
        hash *= 31;
        hash += (request == null) ? 0 : request.hashCode();
        return hash;
    }

    @Override
    public boolean makeReadOnly() {
        if (!super.makeReadOnly())
            return false;
        // Freezes the shared nested objects as well, so copies that share them cannot change them
        // either.
        quotes.makeReadOnly();
        request.makeReadOnly();
        return true;
    }

    @Override
    protected Object createCopy() {
        QuotesSearchResponse res = new QuotesSearchResponse();
        copyTo(res);
        return res;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("QuotesSearchResponseTO{");
        sb.append("quotes=").append(quotes).append(", ");
        sb.append("request=").append(request).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    static {
        // shared default instance, frozen right after creation
        DEFAULT = new QuotesSearchResponse();
        DEFAULT.makeReadOnly();
    }
}
