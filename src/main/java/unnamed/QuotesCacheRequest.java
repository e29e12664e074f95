/*
 * A change request that carries a single string field, dummy, and can be frozen, copied, compared,
 * serialized and combined. A frozen DEFAULT with an empty-string dummy is the baseline for
 * isDefault and blank. Combining goes through TransferObjects.firstNonNull and subtraction through
 * TransferObjects.nullIfEqual, not through the merge and diff used for object fields. The stream
 * holds parent state, then the string, and requires a registry size of at least 30.
 */
package unnamed;

import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObject;
import java.io.IOException;
import java.io.InvalidObjectException;

public class QuotesCacheRequest extends ChangeRequest implements Diffable {

    public static final QuotesCacheRequest DEFAULT;
    /**
     * Starts as the empty string, so a new instance equals DEFAULT.
     */
    private String dummy = "";

    public void setDummy(String dummy) {
        ensureWritable();
        // Rejecting null here keeps dummy non-null after any setter call.
        checkNotNull(dummy);
        this.dummy = dummy;
    }

    @Override
    public boolean isDefault() {
        return this.equals(DEFAULT);
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    protected void copyTo(QuotesCacheRequest to) {
        super.copyTo(to);
        to.dummy = dummy;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        int __protocolVersion = reader.getRegistrySize();
        // The threshold here is 30, one above the MultiQuoteDetails classes, so a registry size of
        // 29 is refused.
        if (!(__protocolVersion >= 30))
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + __protocolVersion);
        super.readFrom(reader);
        // Read with readString rather than readObject, matching writeString in writeTo.
        dummy = reader.readString();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int __protocolVersion = writer.getRegistrySize();
        if (!(__protocolVersion >= 30))
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + __protocolVersion);
        super.writeTo(writer);
        writer.writeString(dummy);
    }

    @Override
    protected void addTo(DiffableObject _other) {
        super.addTo(_other);
        QuotesCacheRequest other = (QuotesCacheRequest) _other;
        // The string goes through firstNonNull rather than the merge used for list and object
        // fields.
        dummy = (String) TransferObjects.firstNonNull(dummy, other.dummy);
    }

    @Override
    protected void subtractFrom(DiffableObject _other) {
        super.subtractFrom(_other);
        QuotesCacheRequest other = (QuotesCacheRequest) _other;
        // The string's subtraction step is nullIfEqual, the counterpart used in place of diff.
        dummy = (String) TransferObjects.nullIfEqual(dummy, other.dummy);
    }

    @Override
    public boolean equals(Object _other) {
        if (!super.equals(_other))
            return false;
        QuotesCacheRequest other = (QuotesCacheRequest) _other;
        // Example: two instances that both hold "" and equal parent state compare equal, which is
        // how a new instance matches DEFAULT.
        if (!(dummy == null ? other.dummy == null : dummy.equals(other.dummy)))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash *= 31;
        // An empty dummy adds 0, since the hash code of "" is 0, so only the parent's hash times
        // 31 remains.
        hash += (dummy == null) ? 0 : dummy.hashCode();
        return hash;
    }

    /**
     * No makeReadOnly override exists here: the only field is an immutable String, so freezing the
     * parent state is enough.
     */
    @Override
    protected Object createCopy() {
        QuotesCacheRequest res = new QuotesCacheRequest();
        copyTo(res);
        return res;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("QuotesCacheRequestTO{");
        sb.append("dummy=").append(dummy).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    static {
        // shared default instance, frozen right after creation
        DEFAULT = new QuotesCacheRequest();
        DEFAULT.makeReadOnly();
    }
}
