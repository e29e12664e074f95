/*
 * Represents a leaf operand in an alert expression: an operand type, VALUE by default, together
 * with a long number. Visitors reach it through accept, which calls visitOperand on the visitor
 * with this object. Like the other transfer objects, it serializes behind a version gate, here 67,
 * and can be diffed against and merged with another instance field by field. It freezes its
 * operand type along with itself, and the static block freezes the DEFAULT instance.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class ValueOperandTO extends AlertExpression implements Diffable {

    public static final ValueOperandTO DEFAULT = new ValueOperandTO();

    private OperandTypeEnum operandType;
    private long value;

    public ValueOperandTO() {
        // value keeps Java's default of 0, so a new operand is VALUE with 0.
        operandType = OperandTypeEnum.VALUE;
    }

    public void setOperandType(OperandTypeEnum operandType) {
        ensureWritable();
        // Refusing null keeps the unchecked call on operandType in makeReadOnly from failing.
        checkNotNull(operandType);
        this.operandType = operandType;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        ensureWritable();
        this.value = value;
    }

    @Override
    public void accept(AlertExpressionVisitor visitor) {
        visitor.visitOperand(this);
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        if (version < 67) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readFrom(in);
        // operandType is read before value, matching writeTo.
        operandType = (OperandTypeEnum)in.readObject();
        value = in.readLong();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 67) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeTo(out);
        out.writeObject(operandType);
        out.writeLong(value);
    }

    @Override
    protected void subtractFrom(DiffableObject d_) {
        super.subtractFrom(d_);
        ValueOperandTO d = (ValueOperandTO)d_;
        operandType = (OperandTypeEnum)TransferObjects.nullIfEqual(operandType, d.operandType);
        // The long value goes through the long helpers, while the operand type is combined as an
        // object. addTo mirrors both lines.
        value = TransferObjects.subtractLong(value, d.value);
    }

    protected void copyTo(ValueOperandTO to) {
        super.copyTo(to);
        ValueOperandTO target = (ValueOperandTO)to;
        target.operandType = operandType;
        target.value = value;
    }

    @Override
    protected void addTo(DiffableObject d_) {
        super.addTo(d_);
        ValueOperandTO d = (ValueOperandTO)d_;
        operandType = (OperandTypeEnum)TransferObjects.firstNonNull(operandType, d.operandType);
        value = TransferObjects.addLong(value, d.value);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        ValueOperandTO that = (ValueOperandTO)o;
        if (operandType != null ? !operandType.equals(that.operandType) : that.operandType != null) return false;
        if (value != that.value) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = super.hashCode();
        result = 31 * result + (operandType != null ? operandType.hashCode() : 0);
        // The cast keeps only the low 32 bits. For example, 4294967297L, which is 2^32 + 1,
        // contributes 1, the same as 1L, so such values collide in hashing while equals still
        // tells them apart.
        result = 31 * result + (int)value;
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (!(((super.makeReadOnly())))) return false;
        // operandType is dereferenced without a null check. The constructor and setter keep it
        // non-null.
        operandType.makeReadOnly();
        return true;
    }

    @Override
    protected Object createCopy() {
        ValueOperandTO that = new ValueOperandTO();
        copyTo(that);
        return that;
    }

    @Override
    public String toString() {
        return "ValueOperandTO{" + "operandTypeEnum=" + String.valueOf(operandType) + ", " + "value=" + value + ", " + super.toString() + "}";
    }

    static {
        DEFAULT.makeReadOnly();
    }
}
