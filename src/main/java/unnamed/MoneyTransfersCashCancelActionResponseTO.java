/*
 * Carries the outcome of a cancel action: an error-details object and the cancel request it
 * answers, both nested transfer objects. writeTo and readFrom require a registry size of at least
 * 114, the same bound as the cancel request, and move superclass data, then errorTO, then request.
 * subtractFrom and addTo apply TransferObjects.diff and merge to each field against another
 * instance of this class. getFullUpdate stores the result of makeWritable back in request, so
 * getUpdate then returns that object. DEFAULT is frozen when the class loads and is what blank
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
 * Response to a cash transfer cancel action.
 */
public class MoneyTransfersCashCancelActionResponseTO extends UpdateResponse implements Diffable {
    /**
     * Built from the field initializers and frozen by the static block at the end of the class.
     */
    public static final MoneyTransfersCashCancelActionResponseTO DEFAULT = new MoneyTransfersCashCancelActionResponseTO();

    /**
     * Starts as the cancel request's DEFAULT rather than null, so getFullUpdate and makeReadOnly
     * can call it directly.
     */
    private MoneyTransfersCashCancelActionRequestTO request = MoneyTransfersCashCancelActionRequestTO.DEFAULT;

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
        // Returns the stored request unchanged, without the write check or makeWritable step of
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
        // see this same object.
        return this.request = (MoneyTransfersCashCancelActionRequestTO) this.request.makeWritable();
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
        // this matches the cancel request's own bound.
        if (protocolVersion < 114) {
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

        // Cast to the cancel request type, the type writeTo sends in this position.
        this.request = (MoneyTransfersCashCancelActionRequestTO) in.readObject();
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
        MoneyTransfersCashCancelActionResponseTO anotherMoneyTransfersCashCancelActionResponseTO = (MoneyTransfersCashCancelActionResponseTO) another;
        // Each field becomes TransferObjects.diff of itself and the same field of another, cast
        // back to its type.
        this.errorTO = (ErrorDetails) TransferObjects.diff(this.errorTO, anotherMoneyTransfersCashCancelActionResponseTO.errorTO);
        this.request = (MoneyTransfersCashCancelActionRequestTO) TransferObjects.diff(this.request, anotherMoneyTransfersCashCancelActionResponseTO.request);
    }

    /**
     * Copies all data fields into the given instance.
     */
    protected void copyTo(MoneyTransfersCashCancelActionResponseTO another) {
        super.copyTo(another);
        MoneyTransfersCashCancelActionResponseTO anotherMoneyTransfersCashCancelActionResponseTO = another;
        // Shallow copy: both instances share the same request and errorTO objects.
        anotherMoneyTransfersCashCancelActionResponseTO.request = this.request;
        anotherMoneyTransfersCashCancelActionResponseTO.errorTO = this.errorTO;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void addTo(DiffableObject another) {
        super.addTo(another);
        MoneyTransfersCashCancelActionResponseTO anotherMoneyTransfersCashCancelActionResponseTO = (MoneyTransfersCashCancelActionResponseTO) another;
        // Mirror of subtractFrom, using TransferObjects.merge after the superclass step.
        this.errorTO = (ErrorDetails) TransferObjects.merge(this.errorTO, anotherMoneyTransfersCashCancelActionResponseTO.errorTO);
        this.request = (MoneyTransfersCashCancelActionRequestTO) TransferObjects.merge(this.request, anotherMoneyTransfersCashCancelActionResponseTO.request);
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
        MoneyTransfersCashCancelActionResponseTO objMoneyTransfersCashCancelActionResponseTO = (MoneyTransfersCashCancelActionResponseTO) obj;
        // Null-safe: two nulls are equal, but one null and one set value are not.
        if (this.errorTO != null ? !this.errorTO.equals(objMoneyTransfersCashCancelActionResponseTO.errorTO) : objMoneyTransfersCashCancelActionResponseTO.errorTO != null) {
            return false;
        }
        if (this.request != null ? !this.request.equals(objMoneyTransfersCashCancelActionResponseTO.request) : objMoneyTransfersCashCancelActionResponseTO.request != null) {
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
        // Folded in the same order as equals with multiplier 31; for superclass hash h, a null
        // errorTO and request hash r, the result is (h*31+0)*31+r.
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
        MoneyTransfersCashCancelActionResponseTO copy = new MoneyTransfersCashCancelActionResponseTO();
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
                .append("MoneyTransfersCashCancelActionResponseTO{")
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
        MoneyTransfersCashCancelActionResponseTO.DEFAULT.makeReadOnly();
    }
}
