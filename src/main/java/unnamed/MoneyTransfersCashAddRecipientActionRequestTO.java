/*
 * Holds one recipient object as a change request and moves it through serialization, field-wise
 * diff and merge, equality and freezing. writeTo and readFrom run only when the registry size is
 * at least 116, and they write or read the superclass data before the recipient. subtractFrom and
 * addTo combine the recipient with the same field of another instance through TransferObjects.diff
 * and merge. isDefault and blank both rely on the shared DEFAULT, which is made read-only when the
 * class loads.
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
 * Request to add a new recipient.
 */
public class MoneyTransfersCashAddRecipientActionRequestTO extends ChangeRequest implements Diffable {
    /**
     * Built from the field initializers and frozen by the static block at the end of the class.
     */
    public static final MoneyTransfersCashAddRecipientActionRequestTO DEFAULT = new MoneyTransfersCashAddRecipientActionRequestTO();

    /**
     * No setter exists here; the field changes only through readFrom, copyTo on a target,
     * subtractFrom and addTo, and it starts as the shared INSTANCE rather than null.
     */
    private MoneyTransferRecipient recipientTO = MoneyTransferRecipient.INSTANCE;

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDefault() {
        // True when this instance equals DEFAULT, which holds when the superclass state matches
        // and recipientTO equals MoneyTransferRecipient.INSTANCE.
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
        // The reader's registry size, kept as protocolVersion, gates the whole read.
        int protocolVersion = in.getRegistrySize();
        // Any size below 116 throws InvalidObjectException, so 115 fails and 116 reads on; writeTo
        // uses the same bound.
        if (protocolVersion < 116) {
            throw new InvalidObjectException(
                    new StringBuffer()
                            .append("Unable to serialize/deserialize ")
                            .append("this class for protocol version ")
                            .append(protocolVersion)
                            .toString()
            );
        }
        // Superclass data first, then the recipient, the same order writeTo uses.
        super.readFrom(in);
        // The object read is cast to MoneyTransferRecipient, so a stream out of step with writeTo
        // surfaces as a ClassCastException here.
        this.recipientTO = (MoneyTransferRecipient) in.readObject();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeTo(DataWriter out)
            throws IOException {
        int protocolVersion = out.getRegistrySize();
        // Same bound as readFrom, so nothing is written that this class would refuse to read back.
        if (protocolVersion < 116) {
            throw new InvalidObjectException(
                    new StringBuffer()
                            .append("Unable to serialize/deserialize ")
                            .append("this class for protocol version ")
                            .append(protocolVersion)
                            .toString()
            );
        }
        super.writeTo(out);
        out.writeObject(this.recipientTO);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void subtractFrom(DiffableObject another) {
        // The superclass reduces its own state before the recipient is diffed.
        super.subtractFrom(another);
        // The cast throws ClassCastException unless another is this class.
        MoneyTransfersCashAddRecipientActionRequestTO anotherMoneyTransfersCashAddRecipientActionRequestTO = (MoneyTransfersCashAddRecipientActionRequestTO) another;
        // The recipient is replaced by TransferObjects.diff of itself and the recipient of
        // another.
        this.recipientTO = (MoneyTransferRecipient) TransferObjects.diff(this.recipientTO, anotherMoneyTransfersCashAddRecipientActionRequestTO.recipientTO);
    }

    /**
     * Copies all data fields into the given instance.
     */
    protected void copyTo(MoneyTransfersCashAddRecipientActionRequestTO another) {
        super.copyTo(another);
        MoneyTransfersCashAddRecipientActionRequestTO anotherMoneyTransfersCashAddRecipientActionRequestTO = another;
        // Shallow copy: the target shares the same recipient reference.
        anotherMoneyTransfersCashAddRecipientActionRequestTO.recipientTO = this.recipientTO;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void addTo(DiffableObject another) {
        super.addTo(another);
        MoneyTransfersCashAddRecipientActionRequestTO anotherMoneyTransfersCashAddRecipientActionRequestTO = (MoneyTransfersCashAddRecipientActionRequestTO) another;
        // Mirror of subtractFrom, using TransferObjects.merge after the superclass step.
        this.recipientTO = (MoneyTransferRecipient) TransferObjects.merge(this.recipientTO, anotherMoneyTransfersCashAddRecipientActionRequestTO.recipientTO);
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
        MoneyTransfersCashAddRecipientActionRequestTO objMoneyTransfersCashAddRecipientActionRequestTO = (MoneyTransfersCashAddRecipientActionRequestTO) obj;
        // Null-safe: two null recipients are equal, but one null and one set recipient are not.
        if (this.recipientTO != null ? !this.recipientTO.equals(objMoneyTransfersCashAddRecipientActionRequestTO.recipientTO) : objMoneyTransfersCashAddRecipientActionRequestTO.recipientTO != null) {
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
        // A null recipient adds 0; otherwise the superclass hash times 31 plus the recipient hash.
        hash = hash * 31 + (this.recipientTO != null ? this.recipientTO.hashCode() : 0);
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
        // Freezes the nested recipient as well, once the superclass step succeeded.
        this.recipientTO.makeReadOnly();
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
        MoneyTransfersCashAddRecipientActionRequestTO copy = new MoneyTransfersCashAddRecipientActionRequestTO();
        copyTo(copy);
        return copy;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Prints recipientTO and then super.toString(); a null recipient prints as "null".
        return new StringBuffer()
                .append("MoneyTransfersCashAddRecipientActionRequestTO{")
                .append("recipientTO=").append(String.valueOf(this.recipientTO))
                .append(", ")
                .append(super.toString())
                .append("}")
                .toString();
    }

    static {
        // Runs once at class load, after DEFAULT has been assigned.
        MoneyTransfersCashAddRecipientActionRequestTO.DEFAULT.makeReadOnly();
    }
}
