/*
 * Holds two flags, editable and enabled, and one ParameterRuleWithIncrementsTO, directly on
 * DiffableObject. readFrom and writeTo stream the flags and then the rule after the base data, and
 * only at protocol version 126 or later. subtractFrom and addTo diff or merge just the rule
 * through TransferObjects. equals, hashCode, toString and copyTo cover all three fields, and a
 * shared read-only INSTANCE serves as the blank.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

public class MarketOrderValueParams extends DiffableObject implements Diffable {
    private boolean editable;
    private boolean enabled;
    public static final MarketOrderValueParams INSTANCE = new MarketOrderValueParams();
    /**
     * Starts at ParameterRuleWithIncrementsTO.DEFAULT, so the static block's makeReadOnly on
     * INSTANCE calls makeReadOnly on that shared DEFAULT object itself.
     */
    private ParameterRuleWithIncrementsTO rule = ParameterRuleWithIncrementsTO.DEFAULT;

    static {
        INSTANCE.makeReadOnly();
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    public ParameterRuleWithIncrementsTO getRule() {
        return rule;
    }

    public boolean getEditable() {
        return editable;
    }

    public boolean getEnabled() {
        return enabled;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // Nothing is version-gated beyond this floor: at 126 or above the stream always holds two
        // booleans and then one rule, in the order writeTo uses.
        if (version < 126) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readFrom(in);
            // editable is read before enabled, matching writeTo; swapping either side would
            // silently exchange the two flags.
            editable = in.readBoolean();
            enabled = in.readBoolean();
            rule = (ParameterRuleWithIncrementsTO) in.readObject();
        }
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 126) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.writeTo(out);
            out.writeBoolean(editable);
            out.writeBoolean(enabled);
            out.writeObject(rule);
        }
    }

    @Override
    protected void subtractFrom(DiffableObject obj) {
        super.subtractFrom(obj);
        MarketOrderValueParams other = (MarketOrderValueParams) obj;
        // The cast throws ClassCastException if obj is not a MarketOrderValueParams.
        rule = (ParameterRuleWithIncrementsTO) TransferObjects.diff(rule, other.rule);
    }

    protected void copyTo(MarketOrderValueParams copy) {
        // Starts from copyBase on DiffableObject, then copies the rule by reference and the flags
        // by value.
        super.copyBase(copy);
        MarketOrderValueParams target = copy;
        target.rule = rule;
        target.editable = editable;
        target.enabled = enabled;
    }

    @Override
    protected void addTo(DiffableObject obj) {
        super.addTo(obj);
        MarketOrderValueParams other = (MarketOrderValueParams) obj;
        // Only the rule is merged here, after the base merge in super.addTo.
        rule = (ParameterRuleWithIncrementsTO) TransferObjects.merge(rule, other.rule);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        } else {
            // Reached only after super.equals returned true; flags are compared before the rule,
            // and two null rules count as equal.
            MarketOrderValueParams that = (MarketOrderValueParams) o;
            if (editable != that.editable) {
                return false;
            } else if (enabled != that.enabled) {
                return false;
            } else {
                return rule != null ? rule.equals(that.rule) : that.rule == null;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: with super.hashCode() = 1, editable true, enabled false and a null rule, result
        // goes from 1 to 32, then 992, then 30752.
        result = result * 31 + (editable ? 1 : 0);
        result = result * 31 + (enabled ? 1 : 0);
        result = result * 31 + (this.rule != null ? rule.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // The rule gets makeReadOnly only when the base call returns true, and that result is
        // returned unchanged.
        if (super.makeReadOnly()) {
            rule.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "MarketOrderValueParamsTO{" +
                "editable=" + editable +
                ", enabled=" + enabled +
                ", rule=" + rule +
                ", " + super.toString() +
                '}';
    }

    @Override
    protected Object createCopy() {
        MarketOrderValueParams copy = new MarketOrderValueParams();
        copyTo(copy);
        return copy;
    }
}
