/*
 * Builds a cash transfer data request from an amount, a string named dummy and a recipient, each
 * set through a setter that runs a write check first. Serialization is layered by registry size:
 * below 79 it throws, from 79 to 113 only dummy follows the superclass data, and from 114 on
 * amount comes before dummy and the recipient after it. subtractFrom and addTo use a separate
 * helper pair per field: subtractLong/addLong for amount, nullIfEqual/firstNonNull for dummy, and
 * diff/merge for recipient. DEFAULT is frozen when the class loads and serves isDefault and blank.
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

/**
 * Represents cash transfer data request.
 */
public class MoneyTransfersCashDataRequestTO extends ChangeRequest implements Diffable {
    /**
     * Built from the field initializers, so amount 0, dummy "" and the shared recipient INSTANCE,
     * then frozen by the static block at the end of the class.
     */
    public static final MoneyTransfersCashDataRequestTO DEFAULT = new MoneyTransfersCashDataRequestTO();

    /**
     * A primitive long with no initializer, so it starts at 0.
     */
    private long amount;

    /**
     * Starts as "", so DEFAULT holds an empty string rather than null.
     */
    private String dummy = "";

    /**
     * Starts as the shared INSTANCE rather than null, so makeReadOnly can call it directly.
     */
    private MoneyTransferRecipient recipient = MoneyTransferRecipient.INSTANCE;

    /**
     * Same sequence as the other setters: write check, null check, then assignment.
     */
    public void setDummy(String dummy) {
        ensureWritable();
        checkNotNull(dummy);
        this.dummy = dummy;
    }

    /**
     * Sets transfer amount.
     */
    public void setAmount(long amount) {
        // Any long is accepted here, including zero and negatives, because no range is checked;
        // only the write check runs.
        ensureWritable();
        this.amount = amount;
    }

    /**
     * Sets the recipient of the transfer.
     */
    public void setRecipient(MoneyTransferRecipient recipient) {
        // The reference is stored as given, so the caller and this object share the recipient.
        ensureWritable();
        checkNotNull(recipient);
        this.recipient = recipient;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDefault() {
        // True when all three fields and the superclass state match DEFAULT, for example amount 0,
        // dummy "" and recipient INSTANCE.
        return equals(DEFAULT);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DiffableObject blank() {
        // Every call returns the one shared DEFAULT.
        return DEFAULT;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void readFrom(DataReader in)
            throws IOException {
        // The reader's registry size, kept as protocolVersion, decides both whether reading is
        // allowed and which fields are present.
        int protocolVersion = in.getRegistrySize();
        // Below 79 nothing is read and InvalidObjectException is thrown; writeTo uses the same
        // floor.
        if (protocolVersion < 79) {
            throw new InvalidObjectException(
                    new StringBuffer()
                            .append("Unable to serialize/deserialize ")
                            .append("this class for protocol version ")
                            .append(protocolVersion)
                            .toString()
            );
        }
        // Superclass data comes first at every accepted size.
        super.readFrom(in);
        // amount is on the wire only from size 114; at sizes 79 to 113 it is skipped and keeps its
        // current value, which is 0 on a new instance.
        if (protocolVersion >= 114) {
            this.amount = in.readLong();
        }
        // dummy is read at every accepted size and sits between amount and recipient, so the three
        // reads must keep this order to line up with writeTo.
        this.dummy = in.readString();
        // Like amount, recipient needs size 114 or more; at size 100, for example, a new instance
        // keeps MoneyTransferRecipient.INSTANCE.
        if (protocolVersion >= 114) {
            this.recipient = (MoneyTransferRecipient) in.readObject();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeTo(DataWriter out)
            throws IOException {
        int protocolVersion = out.getRegistrySize();
        // Same floor as readFrom, so sizes below 79 fail on both sides.
        if (protocolVersion < 79) {
            throw new InvalidObjectException(
                    new StringBuffer()
                            .append("Unable to serialize/deserialize ")
                            .append("this class for protocol version ")
                            .append(protocolVersion)
                            .toString()
            );
        }
        super.writeTo(out);
        // These conditions match those in readFrom; at size 100 only dummy follows the superclass
        // data, and the amount and recipient held here are not sent.
        if (protocolVersion >= 114) {
            out.writeLong(this.amount);
        }
        out.writeString(this.dummy);
        if (protocolVersion >= 114) {
            out.writeObject(this.recipient);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void subtractFrom(DiffableObject another) {
        // The superclass reduces its own state before the three fields are compared.
        super.subtractFrom(another);
        // The cast throws ClassCastException unless another is this class.
        MoneyTransfersCashDataRequestTO anotherMoneyTransfersCashDataRequestTO = (MoneyTransfersCashDataRequestTO) another;
        // amount goes through subtractLong, the counterpart of addLong in addTo.
        this.amount = TransferObjects.subtractLong(this.amount, anotherMoneyTransfersCashDataRequestTO.amount);
        // dummy uses nullIfEqual, as string fields do elsewhere, and is cast back to String;
        // equals, hashCode and toString each handle a null here.
        this.dummy = (String) TransferObjects.nullIfEqual(this.dummy, anotherMoneyTransfersCashDataRequestTO.dummy);
        // recipient is the only nested object and goes through TransferObjects.diff.
        this.recipient = (MoneyTransferRecipient) TransferObjects.diff(this.recipient, anotherMoneyTransfersCashDataRequestTO.recipient);
    }

    /**
     * Copies all data fields into the given instance.
     */
    protected void copyTo(MoneyTransfersCashDataRequestTO another) {
        super.copyTo(another);
        MoneyTransfersCashDataRequestTO anotherMoneyTransfersCashDataRequestTO = another;
        // Shallow copy: the target gets the same dummy and recipient references and the amount
        // value.
        anotherMoneyTransfersCashDataRequestTO.dummy = this.dummy;
        anotherMoneyTransfersCashDataRequestTO.amount = this.amount;
        anotherMoneyTransfersCashDataRequestTO.recipient = this.recipient;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void addTo(DiffableObject another) {
        super.addTo(another);
        MoneyTransfersCashDataRequestTO anotherMoneyTransfersCashDataRequestTO = (MoneyTransfersCashDataRequestTO) another;
        // Mirror of subtractFrom: addLong for amount, firstNonNull for dummy and merge for
        // recipient, after the superclass step.
        this.amount = TransferObjects.addLong(this.amount, anotherMoneyTransfersCashDataRequestTO.amount);
        this.dummy = (String) TransferObjects.firstNonNull(this.dummy, anotherMoneyTransfersCashDataRequestTO.dummy);
        this.recipient = (MoneyTransferRecipient) TransferObjects.merge(this.recipient, anotherMoneyTransfersCashDataRequestTO.recipient);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        // Unequal superclass state ends the check before the cast below.
        if (!super.equals(obj)) {
            return false;
        }
        MoneyTransfersCashDataRequestTO objMoneyTransfersCashDataRequestTO = (MoneyTransfersCashDataRequestTO) obj;
        // amount is compared by value; dummy and recipient are then compared null-safely.
        if (this.amount != objMoneyTransfersCashDataRequestTO.amount) {
            return false;
        }
        if (this.dummy != null ? !this.dummy.equals(objMoneyTransfersCashDataRequestTO.dummy) : objMoneyTransfersCashDataRequestTO.dummy != null) {
            return false;
        }
        if (this.recipient != null ? !this.recipient.equals(objMoneyTransfersCashDataRequestTO.recipient) : objMoneyTransfersCashDataRequestTO.recipient != null) {
            return false;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // The cast keeps only the low 32 bits, so amounts 1 and 4294967297 both add 1 here, while
        // equals still tells them apart.
        hash = hash * 31 + (int) this.amount;
        hash = hash * 31 + (this.dummy != null ? this.dummy.hashCode() : 0);
        hash = hash * 31 + (this.recipient != null ? this.recipient.hashCode() : 0);
        return hash;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean makeReadOnly() {
        // If the superclass reports false, the recipient is left alone and false is returned.
        if (super.makeReadOnly() == false) {
            return false;
        }
        // Only recipient is passed to makeReadOnly, since amount is a primitive and dummy is a
        // String.
        this.recipient.makeReadOnly();
        return true;
    }

    /**
     * Creates new TransferObject instance of the same type as this instance and copies all data fields into new instance.
     *
     * @return TransferObject copy of this object.
     */
    @Override
    protected Object createCopy() {
        // copyTo fills the new instance, so the copy shares its recipient with this one.
        MoneyTransfersCashDataRequestTO copy = new MoneyTransfersCashDataRequestTO();
        copyTo(copy);
        return copy;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Prints amount, dummy and recipient and then super.toString(); null objects print as
        // "null".
        return new StringBuffer()
                .append("MoneyTransfersCashDataRequestTO{")
                .append("amount=").append(this.amount)
                .append(", ")
                .append("dummy=").append(String.valueOf(this.dummy))
                .append(", ")
                .append("recipient=").append(String.valueOf(this.recipient))
                .append(", ")
                .append(super.toString())
                .append("}")
                .toString();
    }

    static {
        // Runs once at class load, after DEFAULT has been assigned.
        MoneyTransfersCashDataRequestTO.DEFAULT.makeReadOnly();
    }
}
