/*
 * Carries a deposit-data change request whose only own state is one string field on top of what
 * ChangeRequest already handles. The wire, diff, copy, equality and hash methods each call the
 * superclass first and then handle dummy, so the superclass state always comes before that string
 * in the stream. A shared read-only DEFAULT, built in the static block, is what blank returns and
 * what isDefault compares against.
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

public class MoneyTransferDepositDataRequest extends ChangeRequest implements Diffable {
    /**
     * Starts as the empty string, so a fresh instance matches DEFAULT on this field until it is
     * read or diffed to another value.
     */
    private String dummy = "";
    public static final MoneyTransferDepositDataRequest DEFAULT;

    @Override
    public boolean isDefault() {
        return this.equals(DEFAULT);
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    public MoneyTransferDepositDataRequest() {
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // getRegistrySize is used as the peer's protocol version; below 113 this type has no wire
        // form, and the call fails with InvalidObjectException rather than reading part of an
        // object.
        int protoVersion = in.getRegistrySize();
        if (protoVersion >= 113) {
            super.readFrom(in);
            this.dummy = in.readString();
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int protoVersion = out.getRegistrySize();
        if (protoVersion >= 113) {
            super.writeTo(out);
            out.writeString(this.dummy);
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
    }

    @Override
    protected void subtractFrom(DiffableObject source) {
        super.subtractFrom(source);
        // The cast assumes source is of this same class; any other DiffableObject makes it throw
        // ClassCastException.
        MoneyTransferDepositDataRequest sketch = (MoneyTransferDepositDataRequest)source;
        this.dummy = (String)TransferObjects.nullIfEqual(this.dummy, sketch.dummy);
    }

    protected void copyTo(MoneyTransferDepositDataRequest to) {
        super.copyTo(to);
        to.dummy = this.dummy;
    }

    @Override
    protected void addTo(DiffableObject source) {
        super.addTo(source);
        MoneyTransferDepositDataRequest sketch = (MoneyTransferDepositDataRequest)source;
        this.dummy = (String)TransferObjects.firstNonNull(this.dummy, sketch.dummy);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        } else {
            MoneyTransferDepositDataRequest that = (MoneyTransferDepositDataRequest)o;
            if (this.dummy != null) {
                if (!this.dummy.equals(that.dummy)) {
                    return false;
                }
            } else if (that.dummy != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A null dummy adds 0, which agrees with equals treating two null values as equal.
        result = 31 * result + (this.dummy != null ? this.dummy.hashCode() : 0);
        return result;
    }

    @Override
    protected Object createCopy() {
        MoneyTransferDepositDataRequest clone = new MoneyTransferDepositDataRequest();
        this.copyTo(clone);
        return clone;
    }

    @Override
    public String toString() {
        return "MoneyTransferDepositDataRequestTO{dummy=" + this.dummy + ", " + super.toString() + "}";
    }

    static {
        DEFAULT = new MoneyTransferDepositDataRequest();
        // makeReadOnly runs during class initialization, before any other code can reach DEFAULT
        // through the field.
        DEFAULT.makeReadOnly();
    }
}
