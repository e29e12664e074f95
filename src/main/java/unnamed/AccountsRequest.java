/*
 * Models a request for accounts whose only own field is a string named dummy, and can be streamed
 * only from protocol version 12. isDefault is true when the request equals the shared read-only
 * instance, which is also what blank() returns. A new request starts with an empty dummy, so it
 * stays default until setDummy stores a different string or its base state differs.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AccountsRequest extends ChangeRequest implements Diffable {
    private String dummy = "";

    public static final AccountsRequest instance = new AccountsRequest();

    public boolean isDefault() {
        return equals(instance);
    }

    public DiffableObject blank() {
        return instance;
    }

    public void setDummy(String dummy) {
        ensureWritable();
        // Both checks run before the assignment, so if either throws, dummy keeps its old value.
        checkNotNull(dummy);
        this.dummy = dummy;
    }

    static {
        instance.makeReadOnly();
    }

    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // Versions 11 and lower throw before any read. writeTo uses the same limit and order: base
        // part, then dummy.
        if (version < 12)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        else {
            super.readFrom(in);
            dummy = in.readString();
        }
    }

    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 12) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.writeTo(out);
            out.writeString(dummy);
            return;
        }
    }

    protected void subtractFrom(DiffableObject that) {
        super.subtractFrom(that);
        AccountsRequest that0 = (AccountsRequest) that;
        // Like the other transfer objects, subtractFrom and addTo handle dummy with the matching
        // pair nullIfEqual and firstNonNull.
        dummy = (String) TransferObjects.nullIfEqual(dummy, that0.dummy);
    }

    protected void copyTo(AccountsRequest that) {
        super.copyTo(that);
        that.dummy = dummy;
    }

    protected void addTo(DiffableObject that) {
        super.addTo(that);
        AccountsRequest that0 = (AccountsRequest) that;
        dummy = (String) TransferObjects.firstNonNull(dummy, that0.dummy);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        AccountsRequest that = (AccountsRequest) o;
        // Compared null-safely, so a dummy that is null on both sides counts as equal, and
        // hashCode maps a null dummy to 0 to stay consistent.
        return dummy == null ? that.dummy == null : dummy.equals(that.dummy);
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (dummy == null ? 0 : dummy.hashCode());
        return result;
    }

    protected Object createCopy() {
        AccountsRequest that = new AccountsRequest();
        copyTo(that);
        return that;
    }

    public String toString() {
        return "AccountsRequestTO{" + "dummy=" + String.valueOf(dummy) + ", " + super.toString() + "}";
    }
}
