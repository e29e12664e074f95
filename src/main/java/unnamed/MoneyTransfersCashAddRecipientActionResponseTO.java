/*
 * Carries the outcome of an add-recipient action: an error-details object and the add-recipient
 * request it answers, both nested transfer objects. writeTo and readFrom require a registry size
 * of at least 116, the same bound as the request class, and move superclass data, then errorTO,
 * then request. subtractFrom and addTo apply TransferObjects.diff and merge to each field against
 * another instance of this class. getFullUpdate stores the result of makeWritable back in request,
 * so getUpdate then returns that object. DEFAULT is frozen when the class loads and is what blank
 * returns.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Response to add a new recipient.
 */
public class MoneyTransfersCashAddRecipientActionResponseTO extends UpdateResponse implements Diffable {
    /**
     * Built from the field initializers and frozen by the static block at the end of the class.
     */
    public static final MoneyTransfersCashAddRecipientActionResponseTO DEFAULT = new MoneyTransfersCashAddRecipientActionResponseTO();

    /**
     * Starts as the request class's DEFAULT rather than null, so getFullUpdate and makeReadOnly
     * can call it directly.
     */
    private MoneyTransfersCashAddRecipientActionRequestTO request = MoneyTransfersCashAddRecipientActionRequestTO.DEFAULT;

    /**
     * Starts as ErrorDetails.DEFAULT; readFrom and the diff helpers may later assign other values,
     * and equals and hashCode treat a null here separately.
     */
    private ErrorDetails errorTO = ErrorDetails.DEFAULT;

    /**
     * {@inheritDoc}
     */
    @Override
    public ChangeRequest getUpdate() {
        // Returns the stored request as is, without the write check or makeWritable step of
        // getFullUpdate.
        return this.request;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ChangeRequest getFullUpdate() {
        // The write check runs before request is reassigned.
        ensureWritable();
        // Whatever makeWritable returns is cast and kept in the field, so later getUpdate calls
        // return this same object.
        return this.request = (MoneyTransfersCashAddRecipientActionRequestTO) this.request.makeWritable();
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
        // Below 116 the read fails with InvalidObjectException, so 115 fails and 116 reads on;
        // this is the same bound the request class uses in its own readFrom and writeTo.
        if (protocolVersion < 116) {
            throw new InvalidObjectException(
                    new StringBuffer()
                            .append("Unable to serialize/deserialize ")
                            .append("this class for protocol version ")
                            .append(protocolVersion)
                            .toString()
            );
        }
        // Superclass data first, matching writeTo.
        super.readFrom(in);
        // errorTO comes before request, the same order writeTo uses; if the two differ, the casts
        // throw ClassCastException.
        this.errorTO = (ErrorDetails) in.readObject();

        // Cast to the add-recipient request type, the type writeTo sends in this position.
        this.request = (MoneyTransfersCashAddRecipientActionRequestTO) in.readObject();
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

        // Written before request even though request is declared first; readFrom expects exactly
        // this order.
        out.writeObject(this.errorTO);

        out.writeObject(this.request);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void subtractFrom(DiffableObject another) {
        // The superclass reduces its own state before the fields here are diffed.
        super.subtractFrom(another);
        // The cast throws ClassCastException unless another is this class.
        MoneyTransfersCashAddRecipientActionResponseTO anotherMoneyTransfersCashAddRecipientActionResponseTO = (MoneyTransfersCashAddRecipientActionResponseTO) another;
        // Each field becomes TransferObjects.diff of itself and the same field of another, cast
        // back to its type.
        this.errorTO = (ErrorDetails) TransferObjects.diff(this.errorTO, anotherMoneyTransfersCashAddRecipientActionResponseTO.errorTO);
        this.request = (MoneyTransfersCashAddRecipientActionRequestTO) TransferObjects.diff(this.request, anotherMoneyTransfersCashAddRecipientActionResponseTO.request);
    }

    /**
     * Copies all data fields into the given instance.
     */
    protected void copyTo(MoneyTransfersCashAddRecipientActionResponseTO another) {
        super.copyTo(another);
        MoneyTransfersCashAddRecipientActionResponseTO anotherMoneyTransfersCashAddRecipientActionResponseTO = another;
        // Shallow copy: both instances share the same request and errorTO objects.
        anotherMoneyTransfersCashAddRecipientActionResponseTO.request = this.request;
        anotherMoneyTransfersCashAddRecipientActionResponseTO.errorTO = this.errorTO;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void addTo(DiffableObject another) {
        super.addTo(another);
        MoneyTransfersCashAddRecipientActionResponseTO anotherMoneyTransfersCashAddRecipientActionResponseTO = (MoneyTransfersCashAddRecipientActionResponseTO) another;
        // Mirror of subtractFrom, using TransferObjects.merge after the superclass step.
        this.errorTO = (ErrorDetails) TransferObjects.merge(this.errorTO, anotherMoneyTransfersCashAddRecipientActionResponseTO.errorTO);
        this.request = (MoneyTransfersCashAddRecipientActionRequestTO) TransferObjects.merge(this.request, anotherMoneyTransfersCashAddRecipientActionResponseTO.request);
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
        MoneyTransfersCashAddRecipientActionResponseTO objMoneyTransfersCashAddRecipientActionResponseTO = (MoneyTransfersCashAddRecipientActionResponseTO) obj;
        // Null-safe: two nulls are equal, but one null and one set value are not.
        if (this.errorTO != null ? !this.errorTO.equals(objMoneyTransfersCashAddRecipientActionResponseTO.errorTO) : objMoneyTransfersCashAddRecipientActionResponseTO.errorTO != null) {
            return false;
        }
        if (this.request != null ? !this.request.equals(objMoneyTransfersCashAddRecipientActionResponseTO.request) : objMoneyTransfersCashAddRecipientActionResponseTO.request != null) {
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
        // Folded in the same order as equals with multiplier 31; for superclass hash h, errorTO
        // hash e and a null request, the result is (h*31+e)*31+0.
        hash = hash * 31 + (this.errorTO != null ? this.errorTO.hashCode() : 0);
        hash = hash * 31 + (this.request != null ? this.request.hashCode() : 0);
        return hash;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean makeReadOnly() {
        // If the superclass reports false, the nested objects are left alone and false is
        // returned.
        if (super.makeReadOnly() == false) {
            return false;
        }

        // Both nested objects are frozen after the superclass step has succeeded.
        this.errorTO.makeReadOnly();

        this.request.makeReadOnly();
        return true;
    }

    /**
     * Creates new TransferObject instance of the same type as this instance and copies all data fields into new instance.
     *
     * @return TransferObject copy of this object.
     */
    @Override
    protected Object createCopy() {
        // copyTo fills the new instance, so the copy shares its nested objects with this one.
        MoneyTransfersCashAddRecipientActionResponseTO copy = new MoneyTransfersCashAddRecipientActionResponseTO();
        copyTo(copy);
        return copy;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Prints errorTO, request and then super.toString(); null fields print as "null".
        return new StringBuffer()
                .append("MoneyTransfersCashAddRecipientActionResponseTO{")
                .append("errorTO=").append(String.valueOf(this.errorTO))
                .append(", ")
                .append("request=").append(String.valueOf(this.request))
                .append(", ")
                .append(super.toString())
                .append("}")
                .toString();
    }

    static {
        // blank returns this single instance, so it is frozen here once when the class loads.
        MoneyTransfersCashAddRecipientActionResponseTO.DEFAULT.makeReadOnly();
    }
}
