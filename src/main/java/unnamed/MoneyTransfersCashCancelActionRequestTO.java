/*
 * Wraps a transfer id string as a change request for cancelling a cash transfer. The id can be set
 * only through setTransferId, which runs a write check and a null check before assigning. writeTo
 * and readFrom require a registry size of at least 114 and put the superclass data before the id.
 * subtractFrom and addTo use TransferObjects.nullIfEqual and firstNonNull on the id instead of
 * diff and merge. DEFAULT holds an empty id and is frozen when the class loads.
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
 * Request to cancel a cash transfer.
 */
public class MoneyTransfersCashCancelActionRequestTO extends ChangeRequest implements Diffable {
    /**
     * Built from the field initializers, so its id is "", and frozen by the static block at the
     * end of the class.
     */
    public static final MoneyTransfersCashCancelActionRequestTO DEFAULT = new MoneyTransfersCashCancelActionRequestTO();

    /**
     * Defaults to the empty string, so fresh instances and DEFAULT carry "" rather than null.
     */
    private String transferId = "";

    /**
     * Sets transfer id.
     */
    public void setTransferId(String transferId) {
        // The write check runs first and the null check second; the field is assigned only after
        // both return.
        ensureWritable();
        checkNotNull(transferId);
        this.transferId = transferId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDefault() {
        // True when this instance equals DEFAULT; for example, a fresh instance whose id is still
        // "" and whose superclass state matches.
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
        // The reader's registry size, kept as protocolVersion, gates the read.
        int protocolVersion = in.getRegistrySize();
        // Below 114 the read fails with InvalidObjectException, so 113 fails and 114 reads on;
        // writeTo uses the same bound.
        if (protocolVersion < 114) {
            throw new InvalidObjectException(
                    new StringBuffer()
                            .append("Unable to serialize/deserialize ")
                            .append("this class for protocol version ")
                            .append(protocolVersion)
                            .toString()
            );
        }
        super.readFrom(in);
        // The id is read as a plain string after the superclass data, the order writeTo uses.
        this.transferId = in.readString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeTo(DataWriter out)
            throws IOException {
        int protocolVersion = out.getRegistrySize();
        // Same bound as readFrom, so nothing is written that this class would refuse to read back.
        if (protocolVersion < 114) {
            throw new InvalidObjectException(
                    new StringBuffer()
                            .append("Unable to serialize/deserialize ")
                            .append("this class for protocol version ")
                            .append(protocolVersion)
                            .toString()
            );
        }
        super.writeTo(out);
        out.writeString(this.transferId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void subtractFrom(DiffableObject another) {
        // The superclass reduces its own state before the id is compared.
        super.subtractFrom(another);
        // The cast throws ClassCastException unless another is this class.
        MoneyTransfersCashCancelActionRequestTO anotherMoneyTransfersCashCancelActionRequestTO = (MoneyTransfersCashCancelActionRequestTO) another;
        // Strings use TransferObjects.nullIfEqual rather than diff; the result is cast back to
        // String, and equals, hashCode and toString each handle a null id.
        this.transferId = (String) TransferObjects.nullIfEqual(this.transferId, anotherMoneyTransfersCashCancelActionRequestTO.transferId);
    }

    /**
     * Copies all data fields into the given instance.
     */
    protected void copyTo(MoneyTransfersCashCancelActionRequestTO another) {
        super.copyTo(another);
        MoneyTransfersCashCancelActionRequestTO anotherMoneyTransfersCashCancelActionRequestTO = another;
        // Strings are immutable, so sharing the reference leaves the two instances independent.
        anotherMoneyTransfersCashCancelActionRequestTO.transferId = this.transferId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void addTo(DiffableObject another) {
        super.addTo(another);
        MoneyTransfersCashCancelActionRequestTO anotherMoneyTransfersCashCancelActionRequestTO = (MoneyTransfersCashCancelActionRequestTO) another;
        // Paired with nullIfEqual in subtractFrom; the merged id is firstNonNull of this id and
        // the id of another.
        this.transferId = (String) TransferObjects.firstNonNull(this.transferId, anotherMoneyTransfersCashCancelActionRequestTO.transferId);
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
        MoneyTransfersCashCancelActionRequestTO objMoneyTransfersCashCancelActionRequestTO = (MoneyTransfersCashCancelActionRequestTO) obj;
        // Null-safe: two null ids are equal, but a null id and a set id are not.
        if (this.transferId != null ? !this.transferId.equals(objMoneyTransfersCashCancelActionRequestTO.transferId) : objMoneyTransfersCashCancelActionRequestTO.transferId != null) {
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
        // A null id adds 0, and so does "", because String.hashCode of the empty string is 0; the
        // two hash alike while equals still tells them apart.
        hash = hash * 31 + (this.transferId != null ? this.transferId.hashCode() : 0);
        return hash;
    }

    /**
     * Creates new TransferObject instance of the same type as this instance and copies all data fields into new instance.
     *
     * @return TransferObject copy of this object.
     */
    @Override
    protected Object createCopy() {
        // copyTo fills the new instance; the id reference is shared.
        MoneyTransfersCashCancelActionRequestTO copy = new MoneyTransfersCashCancelActionRequestTO();
        copyTo(copy);
        return copy;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Prints the id and then super.toString(); a null id prints as "null".
        return new StringBuffer()
                .append("MoneyTransfersCashCancelActionRequestTO{")
                .append("transferId=").append(String.valueOf(this.transferId))
                .append(", ")
                .append(super.toString())
                .append("}")
                .toString();
    }

    static {
        // Runs once at class load, after DEFAULT has been assigned.
        MoneyTransfersCashCancelActionRequestTO.DEFAULT.makeReadOnly();
    }
}
