/*
 * Pairs a list of quote details with the MultiQuoteDetailsRequest that goes with it, as an update
 * response that can be frozen, copied, compared, serialized and combined. The request starts as
 * the frozen MultiQuoteDetailsRequest.DEFAULT and the list as the empty list. getUpdate hands back
 * the request unchanged, while getFullUpdate first swaps in the result of makeWritable. Every
 * field operation handles quoteDetails before request, and the stream holds parent state, then the
 * list, then the request. A registry size below 29 is refused.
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

public class MultiQuoteDetailsResponse extends UpdateResponse implements Diffable {

    public static final MultiQuoteDetailsResponse DEFAULT;
    /**
     * Shares the frozen request default until setRequest or getFullUpdate replaces it.
     */
    private MultiQuoteDetailsRequest request = MultiQuoteDetailsRequest.DEFAULT;
    private ElementList quoteDetails = ElementList.EMPTY_LIST;

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    public ChangeRequest getUpdate() {
        // Returns the current request unchanged, which may be a frozen instance such as the shared
        // default.
        return request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        // The response itself must be writable, because the request field is reassigned on the
        // next line.
        ensureWritable();
        // The result of makeWritable is stored back, so later edits made through the returned
        // request reach this response's own field.
        request = (MultiQuoteDetailsRequest) request.makeWritable();
        return request;
    }

    public ElementList getQuoteDetails() {
        return quoteDetails;
    }

    protected void copyTo(MultiQuoteDetailsResponse to) {
        super.copyTo(to);
        // Both references are shared with the copy, not duplicated.
        to.request = request;
        to.quoteDetails = quoteDetails;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        // Same gate as the request class: a registry size under 29 throws InvalidObjectException
        // before anything is read.
        int __protocolVersion = reader.getRegistrySize();
        if (!(__protocolVersion >= 29))
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + __protocolVersion);
        super.readFrom(reader);
        // Reads the list before the request, mirroring writeTo; swapping the order on only one
        // side would misread the stream.
        quoteDetails = (ElementList) reader.readObject();
        request = (MultiQuoteDetailsRequest) reader.readObject();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int __protocolVersion = writer.getRegistrySize();
        if (!(__protocolVersion >= 29))
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + __protocolVersion);
        super.writeTo(writer);
        writer.writeObject(quoteDetails);
        writer.writeObject(request);
    }

    @Override
    protected void addTo(DiffableObject _other) {
        super.addTo(_other);
        MultiQuoteDetailsResponse other = (MultiQuoteDetailsResponse) _other;
        quoteDetails = (ElementList) TransferObjects.merge(quoteDetails, other.quoteDetails);
        // The request is combined as well, so a merged response carries a merged request next to
        // the merged details.
        request = (MultiQuoteDetailsRequest) TransferObjects.merge(request, other.request);
    }

    @Override
    protected void subtractFrom(DiffableObject _other) {
        super.subtractFrom(_other);
        MultiQuoteDetailsResponse other = (MultiQuoteDetailsResponse) _other;
        quoteDetails = (ElementList) TransferObjects.diff(quoteDetails, other.quoteDetails);
        // Mirrors addTo field for field: the list first, then the request.
        request = (MultiQuoteDetailsRequest) TransferObjects.diff(request, other.request);
    }

    @Override
    public boolean equals(Object _other) {
        if (!super.equals(_other))
            return false;
        MultiQuoteDetailsResponse other = (MultiQuoteDetailsResponse) _other;
        // A null field equals only a null field, so two responses whose lists are both null can
        // still be equal.
        if (!(quoteDetails == null ? other.quoteDetails == null : quoteDetails.equals(other.quoteDetails)))
            return false;
        if (!(request == null ? other.request == null : request.equals(other.request)))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // Two rounds of multiplying by 31 fold in the list and then the request; example: parent
        // 1, list 2 and request 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        hash *= 31;
        hash += (quoteDetails == null) ? 0 : quoteDetails.hashCode();
        hash *= 31;
        hash += (request == null) ? 0 : request.hashCode();
        return hash;
    }

    @Override
    public boolean makeReadOnly() {
        if (!super.makeReadOnly())
            return false;
        // Nested objects are frozen too, because copyTo shares them and an edit through one
        // response would otherwise reach its copies.
        quoteDetails.makeReadOnly();
        request.makeReadOnly();
        return true;
    }

    @Override
    protected Object createCopy() {
        MultiQuoteDetailsResponse res = new MultiQuoteDetailsResponse();
        copyTo(res);
        return res;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("MultiQuoteDetailsResponseTO{");
        sb.append("quoteDetails=").append(quoteDetails).append(", ");
        sb.append("request=").append(request).append(", ");
        // The parent's string goes inside the braces, after a trailing ", ".
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    static {
        // shared default instance, frozen right after creation
        DEFAULT = new MultiQuoteDetailsResponse();
        DEFAULT.makeReadOnly();
    }

    public void setRequest(MultiQuoteDetailsRequest request) {
        ensureWritable();
        // Stores the reference as given, with no null check; equals and hashCode both allow a null
        // request.
        this.request = request;
    }

    public void setQuoteDetails(ElementList quoteDetails) {
        ensureWritable();
        // Same as setRequest: no null check, and the list is kept by reference.
        this.quoteDetails = quoteDetails;
    }
}
