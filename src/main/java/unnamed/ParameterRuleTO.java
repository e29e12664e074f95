/*
 * Transfer object for a parameter rule: a default-value expression, a left bound and a right
 * bound, plus three package-private strings with no public accessors. The strings are part of
 * every stream from registry size 36 on; the three structured fields are added only from size 56.
 * Equality, hashing, copying, diffing and merging cover all six fields. makeReadOnly freezes the
 * three nested objects, and their setters require a writable instance and a non-null argument.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Rule of a parameter: its default value expression and its left and right bounds.
 */
public class ParameterRuleTO extends DiffableObject implements Diffable {
    /**
     * Shared frozen instance; blank() returns it, and its nested fields are the other classes'
     * DEFAULT objects.
     */
    public static final ParameterRuleTO DEFAULT = new ParameterRuleTO();
    static { DEFAULT.makeReadOnly(); }

    @Override
    public DiffableObject blank() { return DEFAULT; }

    private ParameterRuleExpressionTO defaultValueExpression = ParameterRuleExpressionTO.DEFAULT;
    private ParameterRuleBoundTO leftBound = ParameterRuleBoundTO.DEFAULT;
    private ParameterRuleBoundTO rightBound = ParameterRuleBoundTO.DEFAULT;

    /**
     * These strings start empty and are set only by package code, readFrom, copyTo or addTo; after
     * subtractFrom they may be null.
     */
    String firstBoundRule = "";
    String secondBoundRule = "";
    String defaultExpression = "";

    public ParameterRuleExpressionTO getDefaultValueExpression() {
        return defaultValueExpression;
    }

    public void setDefaultValueExpression(ParameterRuleExpressionTO defaultValueExpression) {
        // Checked before the null test, so a frozen rule fails first on writability.
        ensureWritable();
        checkNotNull(defaultValueExpression);
        this.defaultValueExpression = defaultValueExpression;
    }

    public ParameterRuleBoundTO getLeftBound() {
        return leftBound;
    }

    public void setLeftBound(ParameterRuleBoundTO leftBound) {
        ensureWritable();
        checkNotNull(leftBound);
        this.leftBound = leftBound;
    }

    public ParameterRuleBoundTO getRightBound() {
        return rightBound;
    }

    public void setRightBound(ParameterRuleBoundTO rightBound) {
        ensureWritable();
        checkNotNull(rightBound);
        this.rightBound = rightBound;
    }


    public ParameterRuleTO() {
    }


    /**
     * Copies all six fields by reference, including the three strings that have no setters.
     */
    protected void copyTo(ParameterRuleTO ruleTO) {
        super.copyBase(ruleTO);
        ruleTO.defaultValueExpression = defaultValueExpression;
        ruleTO.leftBound = leftBound;
        ruleTO.rightBound = rightBound;
        ruleTO.firstBoundRule = firstBoundRule;
        ruleTO.secondBoundRule = secondBoundRule;
        ruleTO.defaultExpression = defaultExpression;
    }

    @Override
    public void readFrom(DataReader inputReader) throws IOException {
        // Registry size 36 is the lowest supported; 36 through 55 carry only the strings, and 56
        // or more also carry the nested objects.
        int version = inputReader.getRegistrySize();
        if (version < 36) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(inputReader);
        // The read order interleaves strings and objects: default string, default expression,
        // first bound string, left bound, right bound, second bound string.
        defaultExpression = inputReader.readString();
        // Below 56 the object field is not in the stream and keeps its current value, the shared
        // default on a fresh instance.
        if (version >= 56)
            defaultValueExpression = (ParameterRuleExpressionTO)inputReader.readObject();
        firstBoundRule = inputReader.readString();
        // For example, at size 40 the stream holds only the base data and the three strings, and
        // both bounds stay at their defaults.
        if (version >= 56)
            leftBound = (ParameterRuleBoundTO)inputReader.readObject();
        if (version >= 56)
            rightBound = (ParameterRuleBoundTO)inputReader.readObject();
        secondBoundRule = inputReader.readString();
    }

    @Override
    public void writeTo(DataWriter outputWriter) throws IOException {
        // The same limits as in readFrom apply, so a size below 36 throws before any data is
        // written.
        int version = outputWriter.getRegistrySize();
        if (version < 36) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(outputWriter);
        outputWriter.writeString(defaultExpression);
        // The object is written only from size 56, in the same spot readFrom expects it, so older
        // streams keep only the strings.
        if (version >= 56)
            outputWriter.writeObject(defaultValueExpression);
        outputWriter.writeString(firstBoundRule);
        if (version >= 56)
            outputWriter.writeObject(leftBound);
        if (version >= 56)
            outputWriter.writeObject(rightBound);
        outputWriter.writeString(secondBoundRule);
    }

    @Override
    protected void subtractFrom(DiffableObject o) {
        super.subtractFrom(o);
        ParameterRuleTO that = (ParameterRuleTO)o;
        // A string equal to o's becomes null in the diff; a changed string is kept as is.
        defaultExpression = (String)TransferObjects.nullIfEqual(defaultExpression, that.defaultExpression);
        // Nested objects are diffed recursively through TransferObjects.diff rather than compared
        // whole.
        defaultValueExpression = (ParameterRuleExpressionTO)TransferObjects.diff(defaultValueExpression, that.defaultValueExpression);
        firstBoundRule = (String)TransferObjects.nullIfEqual(firstBoundRule, that.firstBoundRule);
        leftBound = (ParameterRuleBoundTO)TransferObjects.diff(leftBound, that.leftBound);
        rightBound = (ParameterRuleBoundTO)TransferObjects.diff(rightBound, that.rightBound);
        secondBoundRule = (String)TransferObjects.nullIfEqual(secondBoundRule, that.secondBoundRule);
    }

    @Override
    protected void addTo(DiffableObject o) {
        super.addTo(o);
        ParameterRuleTO that = (ParameterRuleTO)o;
        // On merge, a string left null by a diff takes the value from o; a non-null string wins.
        defaultExpression = (String)TransferObjects.firstNonNull(defaultExpression, that.defaultExpression);
        defaultValueExpression = (ParameterRuleExpressionTO)TransferObjects.merge(defaultValueExpression, that.defaultValueExpression);
        firstBoundRule = (String)TransferObjects.firstNonNull(firstBoundRule, that.firstBoundRule);
        leftBound = (ParameterRuleBoundTO)TransferObjects.merge(leftBound, that.leftBound);
        rightBound = (ParameterRuleBoundTO)TransferObjects.merge(rightBound, that.rightBound);
        secondBoundRule = (String)TransferObjects.firstNonNull(secondBoundRule, that.secondBoundRule);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        ParameterRuleTO that = (ParameterRuleTO)o;
        // Strings may be null after a diff, so each field is compared null-safely, in the same
        // order the hash uses.
        if (defaultExpression != null) {
            if (!defaultExpression.equals(that.defaultExpression)) return false;
        } else if (that.defaultExpression != null) return false;
        if (defaultValueExpression != null) {
            if (!defaultValueExpression.equals(that.defaultValueExpression)) return false;
        } else if (that.defaultValueExpression != null) return false;
        if (firstBoundRule != null) {
            if (!firstBoundRule.equals(that.firstBoundRule)) return false;
        } else if (that.firstBoundRule != null) return false;
        if (leftBound != null) {
            if (!leftBound.equals(that.leftBound)) return false;
        } else if (that.leftBound != null) return false;
        if (rightBound != null) {
            if (!rightBound.equals(that.rightBound)) return false;
        } else if (that.rightBound != null) return false;
        if (secondBoundRule != null) {
            if (!secondBoundRule.equals(that.secondBoundRule)) return false;
        } else if (that.secondBoundRule != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mixes all six fields in the same order as equals, with factor 31.
        result = result * 31 + (defaultExpression != null ? defaultExpression.hashCode() : 0);
        result = result * 31 + (defaultValueExpression != null ? defaultValueExpression.hashCode() : 0);
        result = result * 31 + (firstBoundRule != null ? firstBoundRule.hashCode() : 0);
        result = result * 31 + (leftBound != null ? leftBound.hashCode() : 0);
        result = result * 31 + (rightBound != null ? rightBound.hashCode() : 0);
        result = result * 31 + (secondBoundRule != null ? secondBoundRule.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if(!super.makeReadOnly())
            return false;
        // The strings are not touched here; only the three nested objects are frozen.
        defaultValueExpression.makeReadOnly();
        leftBound.makeReadOnly();
        rightBound.makeReadOnly();
        return true;
    }

    @Override
    protected Object createCopy() {
        ParameterRuleTO r = new ParameterRuleTO();
        copyTo(r);
        return r;
    }

    @Override
    public String toString() {
        return "ParameterRuleTO{" +
                "defaultExpression=" + defaultExpression + ", " +
                "defaultValueExpression=" + defaultValueExpression + ", " +
                "firstBoundRule=" + firstBoundRule + ", " +
                "leftBound=" + leftBound + ", " +
                "rightBound=" + rightBound + ", " +
                "secondBoundRule=" + secondBoundRule + ", " +
                super.toString() +
                '}';
    }
}
