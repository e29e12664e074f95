/*
 * Carries one account id on top of the ChangeRequest base fields, as a transfer object that can be
 * frozen and diffed. A shared read-only DEFAULT is both the blank returned by blank() and the
 * reference that isDefault compares against. readFrom and writeTo reject registry sizes below 67
 * before touching the stream, then handle the base fields first and the id after. subtractFrom and
 * addTo run the base step first and then turn the id into a value relative to a base through
 * TransferObjects, and back again.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AccountChangeRequest extends ChangeRequest implements Diffable {

    private int accountId;

    /**
     * Frozen by the static block below, so its setters go through ensureWritable; callers need a
     * copy before changing it.
     */
    public static final AccountChangeRequest DEFAULT = new AccountChangeRequest();

    static {
        DEFAULT.makeReadOnly();
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int value) {
        // The guard runs before the assignment, so a read-only instance such as DEFAULT keeps its
        // id.
        ensureWritable();
        this.accountId = value;
    }

    @Override
    public boolean isDefault() {
        return equals(DEFAULT);
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // The registry size acts as the protocol version, as the exception message shows.
        int v = in.getRegistrySize();

        // Checked before super.readFrom, so nothing is consumed when the version is too old: 66
        // throws, 67 reads on.
        if (v < 67) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
        }

        super.readFrom(in);
        // Must stay after super.readFrom, mirroring writeTo, or the id would be taken from the
        // base fields' bytes.
        accountId = in.readInt();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int v = out.getRegistrySize();

        // The same gate as readFrom, so an old peer gets an exception rather than a stream it
        // cannot parse.
        if (v < 67) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
        }

        super.writeTo(out);
        out.writeInt(accountId);
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);

        AccountChangeRequest b = (AccountChangeRequest) base;
        // The id becomes the subtractInt result against the base's id; addTo reverses this with
        // addInt.
        accountId = TransferObjects.subtractInt(accountId, b.accountId);
    }

    protected void copyTo(AccountChangeRequest dst) {
        // Copy Base Properties
        super.copyTo(dst);

        // Copy this class properties
        AccountChangeRequest obj = (AccountChangeRequest) dst;
        obj.accountId = accountId;
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);

        AccountChangeRequest b = (AccountChangeRequest) base;
        accountId = TransferObjects.addInt(accountId, b.accountId);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }

        // Reached only when super.equals has returned true for o.
        AccountChangeRequest that = (AccountChangeRequest) o;

        if (accountId != that.accountId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the id into the base hash with the usual 31 multiplier, matching the fields equals
        // compares.
        result = 31 * result + accountId;
        return result;
    }

    @Override
    protected Object createCopy() {
        // A fresh writable instance is filled through copyTo, so the copy never shares DEFAULT's
        // read-only state.
        AccountChangeRequest dst = new AccountChangeRequest();
        copyTo(dst);
        return dst;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer("AccountChangeRequestTO{");
        buf.append("accountId=").append(accountId);
        buf.append(", ").append(super.toString());
        buf.append("}");
        return buf.toString();
    }
}
