/*
 * Holds one comparison, a left operand and a right operand joined by a ComparatorOperator, as a
 * mutable, diffable transfer object that can be frozen. The fields are typed as TransferObject,
 * but the public setters only accept a MarketOperand on the left and a ValueOperandTO on the
 * right. accept walks left, operator, right, in that order, so a visitor meets the parts in
 * written order. Serialization, diffing, copying, equality and hashing all cover the same three
 * fields. DEFAULT is a frozen instance, and blank() returns it as the baseline for diffs.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ComparisonExpression extends AlertExpression implements Diffable {

    /**
     * This shared instance is frozen in the static block, and every setter begins with
     * ensureWritable.
     */
    public static final ComparisonExpression DEFAULT = new ComparisonExpression();

    static {
        DEFAULT.makeReadOnly();
    }

    public ComparisonExpression() {
    }

    /**
     * Until they are set, both sides hold ErrorDetails.DEFAULT rather than null, and the operator
     * starts as MORE.
     */
    private TransferObject leftPart = unnamed.ErrorDetails.DEFAULT;
    private TransferObject rightPart = unnamed.ErrorDetails.DEFAULT;
    private ComparatorOperator operator = ComparatorOperator.MORE;


    /**
     * This setter is private, so outside code must use the typed overloads below. Rejecting null
     * here keeps makeReadOnly's calls on each part from failing.
     */
    private void setLeftPart(TransferObject leftPart) {
        ensureWritable();
        checkNotNull(leftPart);
        this.leftPart = leftPart;
    }

    private void setRightPart(TransferObject rightPart) {
        ensureWritable();
        checkNotNull(rightPart);
        this.rightPart = rightPart;
    }

    public TransferObject getLeftPart() {
        return leftPart;
    }

    public TransferObject getRightPart() {
        return rightPart;
    }

    public ComparatorOperator getOperator() {
        return operator;
    }

    /**
     * The cast picks the private TransferObject overload; without it, the call would resolve to
     * this method again and recurse until the stack overflows.
     */
    public void setLeftPart(MarketOperand operand) {
        setLeftPart((TransferObject) operand);
    }

    public void setRightPart(ValueOperandTO operand) {
        setRightPart((TransferObject) operand);
    }

    public void setOperator(ComparatorOperator operator) {
        ensureWritable();
        checkNotNull(operator);
        this.operator = operator;
    }

    @Override
    public void accept(AlertExpressionVisitor visitor) {
        // A part that is not an AlertExpressionElement, such as one read from a stream, stops the
        // walk before any visitor call, so a visitor never sees half an expression.
        if (!(leftPart instanceof AlertExpressionElement) || !(rightPart instanceof AlertExpressionElement) || !(operator instanceof  AlertExpressionElement))
            throw new IllegalArgumentException("Expression is not properly constructed");
        ((AlertExpressionElement)leftPart).accept(visitor);
        operator.accept(visitor);
        ((AlertExpressionElement)rightPart).accept(visitor);
    }


    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        if (version < 67)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(in);
        // The read order must mirror writeTo exactly: left, operator, right.
        leftPart = (TransferObject) in.readObject();
        operator = (ComparatorOperator) in.readObject();
        rightPart = (TransferObject) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 67)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(out);
        out.writeObject(leftPart);
        out.writeObject(operator);
        out.writeObject(rightPart);
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        ComparisonExpression bdiff = (ComparisonExpression)base;
        // Each field becomes its difference from base, using diff for nested objects and
        // nullIfEqual for the operator. addTo applies the matching merge and firstNonNull, so a
        // new field needs a counterpart in both methods.
        leftPart = (TransferObject) TransferObjects.diff(leftPart, bdiff.leftPart);
        operator = (ComparatorOperator) TransferObjects.nullIfEqual(operator, bdiff.operator);
        rightPart = (TransferObject) TransferObjects.diff(rightPart, bdiff.rightPart);
    }

    protected void copyInto(ComparisonExpression to) {
        super.copyTo(to);
        ComparisonExpression toTO = (ComparisonExpression)to;
        toTO.leftPart = leftPart;
        toTO.rightPart = rightPart;
        toTO.operator = operator;
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        ComparisonExpression bdiff = (ComparisonExpression)base;
        leftPart = (TransferObject) TransferObjects.merge(leftPart, bdiff.leftPart);
        operator = (ComparatorOperator) TransferObjects.firstNonNull(operator, bdiff.operator);
        rightPart = (TransferObject) TransferObjects.merge(rightPart, bdiff.rightPart);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        ComparisonExpression that = (ComparisonExpression)obj;
        // These comparisons tolerate null fields on either side instead of assuming the setter's
        // non-null rule.
        if (leftPart != null ? !leftPart.equals(that.leftPart) : that.leftPart != null) return false;
        if (operator != null ? !operator.equals(that.operator) : that.operator != null) return false;
        if (rightPart != null ? !rightPart.equals(that.rightPart) : that.rightPart != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // With a super hash s and part hashes l, o and r, the result is ((31·s + l)·31 + o)·31 + r
        // in int arithmetic, which wraps on overflow.
        int result = super.hashCode();
        result = 31 * result + (leftPart != null ? leftPart.hashCode() : 0);
        result = 31 * result + (operator != null ? operator.hashCode() : 0);
        result = 31 * result + (rightPart != null ? rightPart.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // The parts are frozen only when super.makeReadOnly returns true; on a false return they
        // are left untouched.
        if (super.makeReadOnly()) {
            leftPart.makeReadOnly();
            operator.makeReadOnly();
            rightPart.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        ComparisonExpression ret = new ComparisonExpression();
        // copyInto copies references, so the copy shares its operand objects with the original.
        copyInto(ret);
        return ret;
    }

    @Override
    public String toString() {
        return "ComparisonExpressionTO{" +  "leftPart=" + leftPart +  ", " +  "operator=" + operator +  ", " +  "rightPart=" + rightPart +  ", " + super.toString() + "}";
    }


}
