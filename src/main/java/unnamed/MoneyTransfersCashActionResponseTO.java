/*
 * Carries the outcome of a cash transfer action as two nested transfer objects: an error-details
 * object and the change request it answers. writeTo and readFrom move the fields in a fixed order
 * and refuse registry sizes below 78. subtractFrom and addTo combine each field with the matching
 * field of another instance of this class. getFullUpdate replaces the stored request with the
 * result of makeWritable, so later getUpdate calls return that object. DEFAULT is made read-only
 * when the class loads and is what blank returns.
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
 * Response to a cash money transfer action.
 */
public class MoneyTransfersCashActionResponseTO extends UpdateResponse implements Diffable {
    /**
     * Shared instance built from the field initializers; the static block at the end of the class
     * passes it to makeReadOnly once DEFAULT has been assigned.
     */
    public static final MoneyTransfersCashActionResponseTO DEFAULT = new MoneyTransfersCashActionResponseTO();

    /**
     * Starts as the shared INSTANCE rather than null, so makeReadOnly and getFullUpdate can call
     * methods on it directly.
     */
    private MoneyTransferCashRequest request = MoneyTransferCashRequest.INSTANCE;

    /**
     * Starts as ErrorDetails.DEFAULT; readFrom and the diff helpers later assign whatever they
     * return, and equals and hashCode treat a null here separately.
     */
    private ErrorDetails errorTO = ErrorDetails.DEFAULT;

    /**
     * Gets details of the occurred error.
     */
    public ErrorDetails getErrorTO() {
        return this.errorTO;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ChangeRequest getUpdate() {
        return this.request;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ChangeRequest getFullUpdate() {
        // Runs before the field is reassigned, so the write check also covers replacing request.
        ensureWritable();
        // Whatever makeWritable returns is cast and stored back in the field, so getUpdate
        // afterwards returns this same object.
        return this.request = (MoneyTransferCashRequest) this.request.makeWritable();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DiffableObject blank() {
        // Every call returns the one shared DEFAULT, not a new object.
        return DEFAULT;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void readFrom(DataReader in)
            throws IOException {
        // The reader's registry size decides whether this class can be read at all; it is kept
        // under the name protocolVersion.
        int protocolVersion = in.getRegistrySize();
        // Sizes below 78 throw InvalidObjectException with the value in the message, so 77 fails
        // and 78 reads on; writeTo uses the same bound so both directions agree.
        if (protocolVersion < 78) {
            throw new InvalidObjectException(
                    new StringBuffer()
                            .append("Unable to serialize/deserialize ")
                            .append("this class for protocol version ")
                            .append(protocolVersion)
                            .toString()
            );
        }
        // Superclass data comes first, matching writeTo.
        super.readFrom(in);
        // errorTO is read before request, the order writeTo uses; if the two orders differ, each
        // object lands on the wrong cast and a ClassCastException follows.
        this.errorTO = (ErrorDetails) in.readObject();

        this.request = (MoneyTransferCashRequest) in.readObject();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeTo(DataWriter out)
            throws IOException {
        int protocolVersion = out.getRegistrySize();
        if (protocolVersion < 78) {
            throw new InvalidObjectException(
                    new StringBuffer()
                            .append("Unable to serialize/deserialize ")
                            .append("this class for protocol version ")
                            .append(protocolVersion)
                            .toString()
            );
        }
        super.writeTo(out);

        // Written before request even though request is declared first; readFrom depends on this
        // exact order.
        out.writeObject(this.errorTO);

        out.writeObject(this.request);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void subtractFrom(DiffableObject another) {
        // The superclass reduces its own state first, then the fields of this class are diffed
        // against those of another.
        super.subtractFrom(another);
        // The cast throws ClassCastException if another is not this class.
        MoneyTransfersCashActionResponseTO anotherMoneyTransfersCashActionResponseTO = (MoneyTransfersCashActionResponseTO) another;
        // Each field is replaced by TransferObjects.diff of itself and the same field of another,
        // cast back to the field type.
        this.errorTO = (ErrorDetails) TransferObjects.diff(this.errorTO, anotherMoneyTransfersCashActionResponseTO.errorTO);
        this.request = (MoneyTransferCashRequest) TransferObjects.diff(this.request, anotherMoneyTransfersCashActionResponseTO.request);
    }

    /**
     * Copies all data fields into the given instance.
     */
    protected void copyTo(MoneyTransfersCashActionResponseTO another) {
        // Shallow copy: the target receives the same errorTO and request references, so both
        // instances share those nested objects.
        super.copyTo(another);
        MoneyTransfersCashActionResponseTO anotherMoneyTransfersCashActionResponseTO = another;
        anotherMoneyTransfersCashActionResponseTO.request = this.request;
        anotherMoneyTransfersCashActionResponseTO.errorTO = this.errorTO;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void addTo(DiffableObject another) {
        super.addTo(another);
        MoneyTransfersCashActionResponseTO anotherMoneyTransfersCashActionResponseTO = (MoneyTransfersCashActionResponseTO) another;
        // Mirror of subtractFrom: each field becomes TransferObjects.merge of itself and the field
        // of another, after the superclass step.
        this.errorTO = (ErrorDetails) TransferObjects.merge(this.errorTO, anotherMoneyTransfersCashActionResponseTO.errorTO);
        this.request = (MoneyTransferCashRequest) TransferObjects.merge(this.request, anotherMoneyTransfersCashActionResponseTO.request);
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
        MoneyTransfersCashActionResponseTO objMoneyTransfersCashActionResponseTO = (MoneyTransfersCashActionResponseTO) obj;
        // Null-safe comparison: two nulls are equal, but one null and one set value are not.
        if (this.errorTO != null ? !this.errorTO.equals(objMoneyTransfersCashActionResponseTO.errorTO) : objMoneyTransfersCashActionResponseTO.errorTO != null) {
            return false;
        }
        if (this.request != null ? !this.request.equals(objMoneyTransfersCashActionResponseTO.request) : objMoneyTransfersCashActionResponseTO.request != null) {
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
        // Fields are folded in the same order as equals with multiplier 31; for example,
        // superclass hash h, a null errorTO and a request hash r give (h*31+0)*31+r.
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

        // Runs only after the superclass step succeeded, and passes both nested objects to
        // makeReadOnly.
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
        MoneyTransfersCashActionResponseTO copy = new MoneyTransfersCashActionResponseTO();
        copyTo(copy);
        return copy;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Prints this class's fields and then super.toString() inside the braces; String.valueOf
        // prints a null field as "null".
        return new StringBuffer()
                .append("MoneyTransfersCashActionResponseTO{")
                .append("errorTO=").append(String.valueOf(this.errorTO))
                .append(", ")
                .append("request=").append(String.valueOf(this.request))
                .append(", ")
                .append(super.toString())
                .append("}")
                .toString();
    }

    static {
        // blank hands out this single instance, so it is frozen here once when the class loads.
        MoneyTransfersCashActionResponseTO.DEFAULT.makeReadOnly();
    }
}
