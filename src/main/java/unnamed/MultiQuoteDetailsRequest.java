/*
 * Holds a list of detail requests as a change request that can be frozen, copied, compared,
 * serialized and combined with another instance of the same class. A shared, frozen DEFAULT with
 * an empty list is the baseline: isDefault compares against it and blank returns it. The setter
 * calls ensureWritable first, so changes succeed only before makeReadOnly. Copies made through
 * createCopy and copyTo share the list reference, while addTo and subtractFrom replace the list
 * with TransferObjects results. readFrom and writeTo use the same field order and refuse a
 * registry size below 29.
 */
package unnamed;

import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObject;
import java.io.IOException;
import java.io.InvalidObjectException;

public class MultiQuoteDetailsRequest extends ChangeRequest implements Diffable {

    public static final MultiQuoteDetailsRequest DEFAULT;
    /**
     * Starts as the shared ElementList.EMPTY_LIST, so a new instance equals DEFAULT until a list
     * is set.
     */
    private ElementList detailsRequest = ElementList.EMPTY_LIST;

    @Override
    public boolean isDefault() {
        // This is value equality, so any instance whose list equals DEFAULT's empty list counts as
        // default, not only the DEFAULT object itself.
        return this.equals(DEFAULT);
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    public void setDetailsRequest(ElementList detailsRequest) {
        // Fails on a frozen instance such as DEFAULT; the null check keeps detailsRequest
        // non-null, so makeReadOnly can always call into it.
        ensureWritable();
        checkNotNull(detailsRequest);
        this.detailsRequest = detailsRequest;
    }

    @Override
    public String toString() {
        return "MultiQuoteDetailsRequest{detailsRequest=" + detailsRequest + "}";
    }

    protected void copyTo(MultiQuoteDetailsRequest to) {
        super.copyTo(to);
        // Only the reference is assigned, so the copy and the source hold one and the same list
        // object.
        to.detailsRequest = detailsRequest;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        // The reader's registry size serves as the protocol version; anything under 29 is rejected
        // before any field of this object is read.
        int __protocolVersion = reader.getRegistrySize();
        if (!(__protocolVersion >= 29))
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + __protocolVersion);
        // Parent state comes first in the stream and writeTo writes in the same order; the two
        // methods must change together or the fields misalign.
        super.readFrom(reader);
        detailsRequest = (ElementList) reader.readObject();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int __protocolVersion = writer.getRegistrySize();
        if (!(__protocolVersion >= 29))
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + __protocolVersion);
        super.writeTo(writer);
        writer.writeObject(detailsRequest);
    }

    @Override
    protected void addTo(DiffableObject _other) {
        super.addTo(_other);
        MultiQuoteDetailsRequest other = (MultiQuoteDetailsRequest) _other;
        // The parent's fields are combined first, then this list is replaced by
        // TransferObjects.merge of both lists.
        detailsRequest = (ElementList) TransferObjects.merge(detailsRequest, other.detailsRequest);
    }

    @Override
    protected void subtractFrom(DiffableObject _other) {
        super.subtractFrom(_other);
        MultiQuoteDetailsRequest other = (MultiQuoteDetailsRequest) _other;
        detailsRequest = (ElementList) TransferObjects.diff(detailsRequest, other.detailsRequest);
    }

    @Override
    public boolean equals(Object _other) {
        if (!super.equals(_other))
            return false;
        // This cast relies on super.equals having returned false for an object of another class.
        MultiQuoteDetailsRequest other = (MultiQuoteDetailsRequest) _other;
        if (!(detailsRequest == null ? other.detailsRequest == null : detailsRequest.equals(other.detailsRequest)))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // Example: a parent hash of 2 and a list hash of 5 give 2 * 31 + 5 = 67.
        hash *= 31;
        hash += (detailsRequest == null) ? 0 : detailsRequest.hashCode();
        return hash;
    }

    @Override
    public boolean makeReadOnly() {
        if (!super.makeReadOnly())
            return false;
        // Reached only when super.makeReadOnly returned true; freezing the list as well stops it
        // from being changed through a frozen request.
        detailsRequest.makeReadOnly();
        return true;
    }

    @Override
    protected Object createCopy() {
        // The new instance starts with default field values, which copyTo then overwrites with
        // this object's state.
        MultiQuoteDetailsRequest res = new MultiQuoteDetailsRequest();
        copyTo(res);
        return res;
    }

    static {
        // shared default instance, frozen right after creation
        DEFAULT = new MultiQuoteDetailsRequest();
        DEFAULT.makeReadOnly();
    }

    /**
     * Returns the stored reference, so callers see the same list object that this request and any
     * copies hold.
     */
    public ElementList getDetailsRequest() {
        return detailsRequest;
    }
}
