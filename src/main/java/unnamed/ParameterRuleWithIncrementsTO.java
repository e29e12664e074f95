/*
 * Transfer object that joins a parameter rule with price increments and an int precision. None of
 * its fields has a setter: values come only from readFrom, copyTo or addTo. Streaming needs
 * registry size 114 or more and writes increments, then precision, then the rule. As in the other
 * rule objects, equality, hashing, diff and merge go field by field, and makeReadOnly freezes both
 * nested objects.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ParameterRuleWithIncrementsTO extends DiffableObject implements Diffable {
    /**
     * Assigned and frozen in the static block below; blank() returns it.
     */
    public static ParameterRuleWithIncrementsTO DEFAULT;

    static {
        DEFAULT = new ParameterRuleWithIncrementsTO();
        DEFAULT.makeReadOnly();
    }

    @Override
    public DiffableObject blank() { return DEFAULT; }

    /**
     * Fields start at the nested DEFAULT objects and zero precision; no setter exists, so a fresh
     * instance keeps them until read or merged.
     */
    private PriceIncrements increments = PriceIncrements.DEFAULT;
    private int precision;
    private ParameterRuleTO rule = ParameterRuleTO.DEFAULT;

    public int getPrecision() { return precision; }

    public PriceIncrements getIncrements() {
        return increments;
    }

    public ParameterRuleTO getRule() {
        return rule;
    }

    /**
     * The copy shares the increments and rule objects with this one and copies precision by value.
     */
    protected void copyTo(ParameterRuleWithIncrementsTO ruleTO) {
        super.copyBase(ruleTO);
        ruleTO.increments = increments;
        ruleTO.rule = rule;
        ruleTO.precision = precision;
    }

    @Override
    public void readFrom(DataReader inputReader) throws IOException {
        int version = inputReader.getRegistrySize();
        // Below size 114 both directions throw InvalidObjectException, so this object never
        // reaches an older stream.
        if (version < 114) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(inputReader);
        // Read order is increments, precision, rule, the same as writeTo.
        increments = (PriceIncrements)inputReader.readObject();
        precision = inputReader.readInt();
        rule = (ParameterRuleTO)inputReader.readObject();
    }

    @Override
    public void writeTo(DataWriter outputWriter) throws IOException {
        int version = outputWriter.getRegistrySize();
        if (version < 114) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(outputWriter);
        outputWriter.writeObject(increments);
        outputWriter.writeInt(precision);
        outputWriter.writeObject(rule);
    }

    @Override
    protected void subtractFrom(DiffableObject o) {
        super.subtractFrom(o);
        ParameterRuleWithIncrementsTO that = (ParameterRuleWithIncrementsTO)o;
        increments = (PriceIncrements)TransferObjects.diff(increments, that.increments);
        // Precision goes through subtractInt, the objects through diff; addTo uses addInt and
        // merge on the same fields.
        precision = TransferObjects.subtractInt(precision, that.precision);
        rule = (ParameterRuleTO)TransferObjects.diff(rule, that.rule);
    }

    @Override
    protected void addTo(DiffableObject o) {
        super.addTo(o);
        ParameterRuleWithIncrementsTO that = (ParameterRuleWithIncrementsTO)o;
        increments = (PriceIncrements)TransferObjects.merge(increments, that.increments);
        precision = TransferObjects.addInt(precision, that.precision);
        rule = (ParameterRuleTO)TransferObjects.merge(rule, that.rule);
    }

    @Override
    public boolean equals(Object o) {
        // Compares increments, precision and rule after the base check; null objects match only
        // null.
        if (!super.equals(o)) return false;
        ParameterRuleWithIncrementsTO that = (ParameterRuleWithIncrementsTO)o;
        if (increments != null) {
            if (!increments.equals(that.increments)) return false;
        } else if (that.increments != null) return false;
        if (precision != that.precision) return false;
        if (rule != null) {
            if (!rule.equals(that.rule)) return false;
        } else if (that.rule != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (increments != null ? increments.hashCode() : 0);
        // Precision enters the hash directly, between the two object hashes, in the same order as
        // equals.
        result = result * 31 + precision;
        result = result * 31 + (rule != null ? rule.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // Increments and rule are frozen only when the base call returns true.
        if(!super.makeReadOnly())
            return false;
        increments.makeReadOnly();
        rule.makeReadOnly();
        return true;
    }

    @Override
    protected Object createCopy() {
        // A new writable instance is filled by copyTo.
        ParameterRuleWithIncrementsTO r = new ParameterRuleWithIncrementsTO();
        copyTo(r);
        return r;
    }

    @Override
    public String toString() {
        return "ParameterRuleWithIncrementsTO{" +
                "increments=" + increments + ", " +
                "precision=" + precision + ", " +
                "rule=" + rule + ", " +
                super.toString() +
                '}';
    }
}
