/*
 * Carries one change request that pairs an InvestmentTargetActionEnum with an
 * InvestmentTargetTemplate on top of ChangeRequest. Both fields are serialized after the
 * superclass data at protocol 92 or higher. They are compared field by field in subtractFrom and
 * addTo, and frozen together with this object by makeReadOnly. DEFAULT is built from the
 * constructor values, frozen at class load and returned by blank().
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class InvestmentTargetActionRequestTO extends ChangeRequest implements Diffable {

    /**
     * blank() returns this one read-only instance to every caller.
     */
    public static final InvestmentTargetActionRequestTO DEFAULT;

    static {
        DEFAULT = new InvestmentTargetActionRequestTO();
        DEFAULT.makeReadOnly();
    }

    /**
     * Both fields start at their types' defaults rather than null, which lets makeReadOnly call
     * into them directly.
     */
    public InvestmentTargetActionRequestTO() {
        action = InvestmentTargetActionEnum.UNDEFINED;
        template = InvestmentTargetTemplate.DEFAULT;
    }

    private InvestmentTargetActionEnum action;

    private InvestmentTargetTemplate template;

    /**
     * Accepts every request, whatever its fields hold.
     */
    public boolean isValid() {
        return true;
    }

    public DiffableObject blank() {
        return DEFAULT;
    }

    /**
     * Superclass state goes over through copyTo; action and template are shared by reference with
     * the copy.
     */
    protected void copyFields(InvestmentTargetActionRequestTO dstInvestmentTargetActionRequestTO) {
        copyTo(dstInvestmentTargetActionRequestTO);
        dstInvestmentTargetActionRequestTO.action = action;
        dstInvestmentTargetActionRequestTO.template = template;
    }

    /**
     * Below 92 this throws before super.readFrom runs; otherwise action and then template are
     * read, the same order writeTo writes them.
     */
    public void readFrom(DataReader in) throws IOException {
        int protocolVersion = in.getRegistrySize();
        if (protocolVersion < 92) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        } else {
            super.readFrom(in);
            action = (InvestmentTargetActionEnum) in.readCustomSerializable();
            template = (InvestmentTargetTemplate) in.readCustomSerializable();
        }
    }

    public void writeTo(final DataWriter out) throws IOException {
        int protocolVersion = out.getRegistrySize();
        if (protocolVersion < 92) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        } else {
            super.writeTo(out);
            out.writeCustomSerializable(action);
            out.writeCustomSerializable(template);
        }
    }

    /**
     * diffable must be an InvestmentTargetActionRequestTO or the cast throws. Each field becomes
     * nullIfEqual of its own value and diffable's, and these are the same two fields that addTo
     * fills with firstNonNull.
     */
    protected void subtractFrom(DiffableObject diffable) {
        super.subtractFrom(diffable);
        InvestmentTargetActionRequestTO sub = (InvestmentTargetActionRequestTO) diffable;
        action = (InvestmentTargetActionEnum) TransferObjects.nullIfEqual(action, sub.action);
        template = (InvestmentTargetTemplate) TransferObjects.nullIfEqual(template, sub.template);
    }

    protected void addTo(DiffableObject diffable) {
        super.addTo(diffable);
        InvestmentTargetActionRequestTO add = (InvestmentTargetActionRequestTO) diffable;
        action = (InvestmentTargetActionEnum) TransferObjects.firstNonNull(action, add.action);
        template = (InvestmentTargetTemplate) TransferObjects.firstNonNull(template, add.template);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        InvestmentTargetActionRequestTO other = (InvestmentTargetActionRequestTO) o;
        if ((action != null) ? !action.equals(other.action) : other.action != null) return false;
        return (!((template != null) ? !template.equals(other.template) : other.template != null));
    }

    /**
     * Same field order as equals; each step is 31*h plus the field's hash, or 0 when the field is
     * null.
     */
    public int hashCode() {
        int h = super.hashCode();
        h = 31 * h + ((action != null) ? action.hashCode() : 0);
        h = 31 * h + ((template != null) ? template.hashCode() : 0);
        return h;
    }

    /**
     * action and template are frozen only on the call where the superclass reports the switch to
     * read-only.
     */
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            action.makeReadOnly();
            template.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    protected Object createCopy() {
        InvestmentTargetActionRequestTO dstInvestmentTargetActionRequestTO = new InvestmentTargetActionRequestTO();
        copyFields(dstInvestmentTargetActionRequestTO);
        return dstInvestmentTargetActionRequestTO;
    }

    public String toString() {
        return "InvestmentTargetActionRequestTO{" + 
                "action=" + action +
                ", " + "template=" + template +
                ", " + super.toString() +
                "}";
    }
}
