/*
 * Extends LoginRequest with an integer account id and adds it to the parent's serialized data,
 * copies, deltas, equality and hashing. Streams below version 24 are rejected on both read and
 * write. The shared read-only DEFAULT serves both as the baseline that blank returns and as the
 * reference for isDefault.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class LoginRequestTO extends LoginRequest implements Diffable {

    public static final LoginRequestTO DEFAULT = new LoginRequestTO();
    static { DEFAULT.makeReadOnly(); }

    @Override
    public boolean isDefault() {
        // Uses the full equals, so an object counts as default only when every parent field
        // matches DEFAULT and accountId is 0, as it is in DEFAULT.
        return this.equals(DEFAULT);
    }


    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }


    // Transfer Object support

    private int accountId;


    @Override
    public void readFrom(DataReader in) throws IOException {
        int v = in.getRegistrySize();
        if (v < 24) throw new InvalidObjectException(new StringBuffer("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
        super.readFrom(in);
        // Read after the parent's data, matching the order writeTo uses.
        accountId = in.readInt();

    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int v = out.getRegistrySize();
        if (v < 24) throw new InvalidObjectException(new StringBuffer("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
        super.writeTo(out);
        out.writeInt(accountId);

    }


    @Override
    protected void subtractFrom(DiffableObject prev) {
        super.subtractFrom(prev);
        LoginRequestTO other = ((LoginRequestTO) prev);
        // The parent is diffed first so that inherited fields are included. accountId goes through
        // subtractInt, which pairs with the addInt used in addTo below.
        this.accountId = TransferObjects.subtractInt(this.accountId, other.accountId);
    }

    // used internally for cloning and object copying
    protected void copyTo(LoginRequestTO copyTarget) {
        // Copies through the parent's copyTo so that inherited fields reach the copy before
        // accountId is set.
        super.copyTo(copyTarget);
        copyTarget.accountId = accountId;
    }

    @Override
    protected void addTo(DiffableObject other) {
        super.addTo(other);
        LoginRequestTO otherObj = (LoginRequestTO) other;
        this.accountId = TransferObjects.addInt(this.accountId, otherObj.accountId);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        LoginRequestTO other = (LoginRequestTO) obj;
        if (accountId != other.accountId) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int h = 0;
        h = h * 31 + super.hashCode();
        // With a parent hash of 7 and accountId 5, the result is (0*31+7)*31+5 = 222.
        h = h * 31 + accountId;
        return h;
    }

    @Override
    protected Object createCopy() {
        LoginRequestTO copy = new LoginRequestTO();
        copyTo(copy);
        return copy;
    }

    // to string

    @Override
    public String toString() {
        return new StringBuffer("CFHLoginRequestTO{").append("accountId=").append(accountId)
                .append(", ").append(super.toString()).append("}").toString();
    }

}
