/*
 * Extends the sized order validation parameters with one requiredMarginRule. That rule is streamed
 * after the superclass fields only from protocol version 66, and versions below 59 are refused.
 * The rule is diffed and merged through TransferObjects, compared and hashed with null handling,
 * and made read-only in makeReadOnly. A shared read-only INSTANCE serves as the blank.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

public class CloseOrderValidationParams extends SizedOrderValidationParams implements Diffable {
    private ParameterRuleTO requiredMarginRule = ParameterRuleTO.DEFAULT;
    /**
     * requiredMarginRule is an instance field, so it is set to DEFAULT inside the constructor
     * before the static block calls makeReadOnly on INSTANCE.
     */
    public static final CloseOrderValidationParams INSTANCE = new CloseOrderValidationParams();
    static {
        INSTANCE.makeReadOnly();
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    public ParameterRuleTO getRequiredMarginRule() {
        return requiredMarginRule;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        if (version < 59) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readFrom(in);
        // Trace: at version 60 only the superclass fields are read and requiredMarginRule keeps
        // its current value, which is DEFAULT on a new instance; at 66 or higher one more object
        // follows.
        if (version >= 66) {
            requiredMarginRule = (ParameterRuleTO) in.readObject();
        }
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 59) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeTo(out);
        // Same gate as readFrom, so a stream at version 59 to 65 carries no margin rule at all.
        if (version >= 66) {
            out.writeObject(requiredMarginRule);
        }
    }

    @Override
    protected void subtractFrom(DiffableObject obj) {
        super.subtractFrom(obj);
        CloseOrderValidationParams other = (CloseOrderValidationParams) obj;
        // Only the rule is diffed here; the cast throws ClassCastException if obj is not a
        // CloseOrderValidationParams.
        requiredMarginRule = (ParameterRuleTO) TransferObjects.diff(requiredMarginRule, other.requiredMarginRule);
    }

    protected void copyTo(CloseOrderValidationParams copy) {
        super.copyTo(copy);
        CloseOrderValidationParams target = copy;
        // The rule is shared by reference between this object and the copy.
        target.requiredMarginRule = requiredMarginRule;
    }

    @Override
    protected void addTo(DiffableObject obj) {
        super.addTo(obj);
        CloseOrderValidationParams other = (CloseOrderValidationParams) obj;
        requiredMarginRule = (ParameterRuleTO) TransferObjects.merge(requiredMarginRule, other.requiredMarginRule);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        } else {
            CloseOrderValidationParams that = (CloseOrderValidationParams) o;
            // Reached only after super.equals returned true; two null rules count as equal.
            return requiredMarginRule != null ? requiredMarginRule.equals(that.requiredMarginRule) : that.requiredMarginRule == null;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (requiredMarginRule != null ? requiredMarginRule.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // Runs only when the superclass call returned true.
            requiredMarginRule.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "CloseOrderValidationParamsTO{" +
                "requiredMarginRule=" + requiredMarginRule +
                ", " + super.toString() +
                '}';
    }

    @Override
    protected Object createCopy() {
        CloseOrderValidationParams copy = new CloseOrderValidationParams();
        copyTo(copy);
        return copy;
    }
}
