/*
 * Holds an account's integer id and display name as a transfer object that can be serialized,
 * diffed against another instance, merged back and frozen. blank() returns a shared read-only
 * DEFAULT instance, which the static block locks. Each setter calls ensureWritable first, so it
 * can change only writable instances. Serialization refuses versions below 101 in both directions,
 * and readFrom consumes fields in the same order that writeTo emits them.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class AccountInfoTO extends DiffableObject implements Diffable {

    /**
     * The field initializer builds DEFAULT before the static block runs, so makeReadOnly at the
     * end of class initialization sees a fully constructed object.
     */
    public static final AccountInfoTO DEFAULT = new AccountInfoTO();

    private int accountId;
    private String displayName;

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // The reader's registry size is treated as the protocol version. For example, a stream at
        // 100 fails here before any field is consumed.
        int version = in.getRegistrySize();
        if (version < 101) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        // Base fields come first, then accountId and then displayName. writeTo emits the same
        // order, so changing one without the other misaligns the stream.
        super.readFrom(in);
        accountId = in.readInt();
        displayName = in.readString();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 101) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeTo(out);
        out.writeInt(accountId);
        out.writeString(displayName);
    }

    @Override
    protected void subtractFrom(DiffableObject d_) {
        super.subtractFrom(d_);
        AccountInfoTO d = (AccountInfoTO)d_;
        // Each field is combined with its counterpart in d through a TransferObjects helper. addTo
        // handles the same fields, so a field added to the class must be covered in both methods.
        accountId = TransferObjects.subtractInt(accountId, d.accountId);
        displayName = (String)TransferObjects.nullIfEqual(displayName, d.displayName);
    }

    protected void copyTo(AccountInfoTO to) {
        super.copyBase(to);
        AccountInfoTO target = (AccountInfoTO)to;
        target.accountId = accountId;
        target.displayName = displayName;
    }

    @Override
    protected void addTo(DiffableObject d_) {
        super.addTo(d_);
        AccountInfoTO d = (AccountInfoTO)d_;
        accountId = TransferObjects.addInt(accountId, d.accountId);
        displayName = (String)TransferObjects.firstNonNull(displayName, d.displayName);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        AccountInfoTO that = (AccountInfoTO)o;
        if (accountId != that.accountId) return false;
        if (displayName != null ? !displayName.equals(that.displayName) : that.displayName != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = super.hashCode();
        result = 31 * result + accountId;
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        return result;
    }

    @Override
    protected Object createCopy() {
        AccountInfoTO that = new AccountInfoTO();
        copyTo(that);
        return that;
    }

    @Override
    public String toString() {
        return "AccountInfoTO{" + "accountId=" + accountId + ", " + "displayName=" + String.valueOf(displayName) + ", " + super.toString() + "}";
    }

    static {
        DEFAULT.makeReadOnly();
    }

    public void setAccountId(int accountId) {
        ensureWritable();
        this.accountId = accountId;
    }

    public void setDisplayName(String displayName) {
        ensureWritable();
        // Null is rejected here, yet equals, hashCode and toString still guard against a null
        // displayName.
        checkNotNull(displayName);
        this.displayName = displayName;
    }
}
