/*
 * Transfer object for one bound of a parameter rule: a left expression, an int sign and a right
 * expression. A shared read-only DEFAULT serves as the blank state, and the expression fields
 * start from the read-only ParameterRuleExpressionTO.DEFAULT. Setters call ensureWritable and
 * reject null, and makeReadOnly passes the freeze on to both nested expressions. Serialization
 * works only when the registry size is at least 56, and diffs and merges go field by field through
 * the TransferObjects helpers.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ParameterRuleBoundTO extends DiffableObject implements Diffable {

    /**
     * Frozen in the static initializer right after creation; blank() returns this same instance.
     */
    public static final ParameterRuleBoundTO DEFAULT = new ParameterRuleBoundTO();
    static { DEFAULT.makeReadOnly(); }

    @Override
    public DiffableObject blank() { return DEFAULT; }

    /**
     * Starts as the shared read-only default, so a fresh bound never holds null here, and the
     * setter refuses null later.
     */
    private ParameterRuleExpressionTO expressionLeft = ParameterRuleExpressionTO.DEFAULT;

    public ParameterRuleExpressionTO getExpressionLeft() {
        return expressionLeft;
    }

    public void setExpressionLeft(ParameterRuleExpressionTO expressionLeft) {
        // Called before the null check, so a frozen instance is refused even when the argument is
        // valid.
        ensureWritable();
        checkNotNull(expressionLeft);
        this.expressionLeft = expressionLeft;
    }

    /**
     * Plain int with no range check in its setter; zero unless set or read from a stream.
     */
    private int boundSign;

    public int getBoundSign() {
        return boundSign;
    }

    public void setBoundSign(int boundSign) {
        ensureWritable();
        this.boundSign = boundSign;
    }

    private ParameterRuleExpressionTO expressionRight = ParameterRuleExpressionTO.DEFAULT;

    public ParameterRuleExpressionTO getExpressionRight() {
        return expressionRight;
    }

    public void setExpressionRight(ParameterRuleExpressionTO expressionRight) {
        ensureWritable();
        checkNotNull(expressionRight);
        this.expressionRight = expressionRight;
    }

    public ParameterRuleBoundTO() {
    }

    @Override
    public boolean equals(Object o) {
        // Only if the base-class comparison passes are the sign and both expressions compared; a
        // null expression matches only another null.
        if (!super.equals(o)) return false;
        ParameterRuleBoundTO that = (ParameterRuleBoundTO)o;
        if ( boundSign != that.boundSign ) return false;
        if (expressionLeft != null) {
            if (!expressionLeft.equals(that.expressionLeft)) return false;
        } else if (that.expressionLeft != null) return false;
        if (expressionRight != null) {
            if (!expressionRight.equals(that.expressionRight)) return false;
        } else if (that.expressionRight != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields as equals with factor 31, so equal bounds also hash equally.
        int result = super.hashCode();
        result = result * 31 + boundSign;
        result = result * 31 + (expressionLeft != null ? expressionLeft.hashCode() : 0);
        result = result * 31 + (expressionRight != null ? expressionRight.hashCode() : 0);
        return result;
    }

    /**
     * Copies references, so the copy and this object share the same expression instances.
     */
    protected void copyTo(ParameterRuleBoundTO ruleBoundTO) {
        super.copyBase(ruleBoundTO);
        ruleBoundTO.expressionLeft = expressionLeft;
        ruleBoundTO. boundSign  =  boundSign ;
        ruleBoundTO.expressionRight = expressionRight;
    }

    @Override
    public void readFrom(DataReader inputReader) throws IOException {
        // The registry size acts as the protocol version: below 56, reading and writing both throw
        // InvalidObjectException before touching the stream.
        int version = inputReader.getRegistrySize();
        if (version < 56) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(inputReader);
        // The read order is sign, left, right, the same order writeTo uses; changing one side
        // alone would misalign the stream.
        boundSign = inputReader.readInt();
        expressionLeft = (ParameterRuleExpressionTO)inputReader.readObject();
        expressionRight = (ParameterRuleExpressionTO)inputReader.readObject();
    }

    @Override
    public void writeTo(DataWriter outputWriter) throws IOException {
        int version = outputWriter.getRegistrySize();
        if (version < 56) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(outputWriter);
        outputWriter.writeInt(boundSign);
        outputWriter.writeObject(expressionLeft);
        outputWriter.writeObject(expressionRight);
    }

    @Override
    protected void subtractFrom(DiffableObject o) {
        super.subtractFrom(o);
        ParameterRuleBoundTO that = (ParameterRuleBoundTO)o;
        // Each field is replaced by its difference from o: the int through subtractInt, the
        // expressions through diff; addTo mirrors this with addInt and merge.
        boundSign = TransferObjects.subtractInt(boundSign, that.boundSign);
        expressionLeft = (ParameterRuleExpressionTO)TransferObjects.diff(expressionLeft, that.expressionLeft);
        expressionRight = (ParameterRuleExpressionTO)TransferObjects.diff(expressionRight, that.expressionRight);
    }

    @Override
    protected void addTo(DiffableObject o) {
        super.addTo(o);
        ParameterRuleBoundTO that = (ParameterRuleBoundTO)o;
        boundSign = TransferObjects.addInt(boundSign, that.boundSign);
        expressionLeft = (ParameterRuleExpressionTO)TransferObjects.merge(expressionLeft, that.expressionLeft);
        expressionRight = (ParameterRuleExpressionTO)TransferObjects.merge(expressionRight, that.expressionRight);
    }

    @Override
    public boolean makeReadOnly() {
        // Nested expressions are frozen only when the base call returns true, and the result is
        // true only in that case.
        if(!super.makeReadOnly())
            return false;
        expressionLeft.makeReadOnly();
        expressionRight.makeReadOnly();
        return true;
    }

    @Override
    protected Object createCopy() {
        // A fresh writable instance is filled by copyTo, sharing the nested expressions with this
        // one.
        ParameterRuleBoundTO r = new ParameterRuleBoundTO();
        copyTo(r);
        return r;
    }

    @Override
    public String toString() {
        return "ParameterRuleBoundTO{" +
                "boundSign=" + boundSign + ", " +
                "expressionLeft=" + expressionLeft + ", " +
                "expressionRight=" + expressionRight + ", " +
                super.toString() +
                '}';
    }
}
