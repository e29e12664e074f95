/*
 * Describes one market-data operand of an alert expression as a diffable, freezable transfer
 * object. It holds an operand type, a symbol string, a MarketField that picks the value, and a
 * long multiplier. The operand type, symbol and record field have getters and setters that check
 * writability and null. The multiplier has no accessor and moves only through serialization,
 * diffing, copying, equality and hashing. A frozen DEFAULT serves as the blank() baseline for
 * diffs, and accept reports the operand through visitOperand.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MarketOperand extends AlertExpression implements Diffable {

    public static final MarketOperand DEFAULT = new MarketOperand();

    static {
        DEFAULT.makeReadOnly();
    }

    public MarketOperand() {
    }

    /**
     * The multiplier starts at 0 and can change only through readFrom, addTo, subtractFrom or
     * copying.
     */
    private long multiplier;
    /**
     * The defaults are QUOTE, an empty symbol and QUOTE_ASK_PRICE, so a new operand is complete
     * before any setter runs.
     */
    private OperandTypeEnum operandType = OperandTypeEnum.QUOTE;
    private String symbol = "";
    private MarketField recordField = MarketField.QUOTE_ASK_PRICE;

    public OperandTypeEnum getOperandType() {
        return operandType;
    }

    public void setOperandType(OperandTypeEnum operandType) {
        ensureWritable();
        checkNotNull(operandType);
        this.operandType = operandType;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        ensureWritable();
        checkNotNull(symbol);
        this.symbol = symbol;
    }

    public MarketField getRecordField() {
        return recordField;
    }

    public void setRecordField(MarketField recordField) {
        ensureWritable();
        checkNotNull(recordField);
        this.recordField = recordField;
    }


    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }


    @Override
    public void accept(AlertExpressionVisitor visitor) {
        visitor.visitOperand(this);
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        if (version < 67)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(in);
        // The read order is multiplier, operandType, recordField, symbol. This differs from the
        // field declaration order, and writeTo must keep exactly this sequence.
        multiplier = in.readLong();
        operandType = (OperandTypeEnum) in.readObject();
        recordField = (MarketField) in.readObject();
        symbol = in.readString();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 67)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(out);
        out.writeLong(multiplier);
        out.writeObject(operandType);
        out.writeObject(recordField);
        out.writeString(symbol);
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        MarketOperand bdiff = (MarketOperand)base;
        // Each field has a paired pair of helpers: subtractLong here with addLong in addTo, and
        // nullIfEqual here with firstNonNull there. A new field needs a counterpart in both
        // methods and in readFrom and writeTo.
        multiplier = TransferObjects.subtractLong(multiplier, bdiff.multiplier);
        operandType = (OperandTypeEnum) TransferObjects.nullIfEqual(operandType, bdiff.operandType);
        recordField = (MarketField) TransferObjects.nullIfEqual(recordField, bdiff.recordField);
        symbol = (String) TransferObjects.nullIfEqual(symbol, bdiff.symbol);
    }

    protected void copyInto(MarketOperand to) {
        super.copyTo(to);
        MarketOperand toTO = (MarketOperand)to;
        toTO.operandType = operandType;
        toTO.symbol = symbol;
        toTO.recordField = recordField;
        // The multiplier is copied last, but the order does not matter because all four fields are
        // plain assignments.
        toTO.multiplier = multiplier;
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        MarketOperand bdiff = (MarketOperand)base;
        multiplier = TransferObjects.addLong(multiplier, bdiff.multiplier);
        operandType = (OperandTypeEnum) TransferObjects.firstNonNull(operandType, bdiff.operandType);
        recordField = (MarketField) TransferObjects.firstNonNull(recordField, bdiff.recordField);
        symbol = (String) TransferObjects.firstNonNull(symbol, bdiff.symbol);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        MarketOperand that = (MarketOperand)obj;
        // The multiplier is a primitive, so it is compared directly, while the object fields are
        // compared in a way that tolerates null.
        if (multiplier != that.multiplier) return false;
        if (operandType != null ? !operandType.equals(that.operandType) : that.operandType != null) return false;
        if (recordField != null ? !recordField.equals(that.recordField) : that.recordField != null) return false;
        if (symbol != null ? !symbol.equals(that.symbol) : that.symbol != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The cast keeps only the low 32 bits, so a multiplier of 4294967301 (2^32 + 5) adds 5,
        // the same as a multiplier of 5; equals still tells the two apart.
        result = 31 * result + ((int)multiplier);
        result = 31 * result + (operandType != null ? operandType.hashCode() : 0);
        result = 31 * result + (recordField != null ? recordField.hashCode() : 0);
        result = 31 * result + (symbol != null ? symbol.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // The symbol is not frozen here because a String cannot be changed; only the two enum
            // fields get makeReadOnly.
            operandType.makeReadOnly();
            recordField.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        // copyInto copies the four values, with the enum and string references shared between the
        // copy and the original.
        MarketOperand ret = new MarketOperand();
        copyInto(ret);
        return ret;
    }

    @Override
    public String toString() {
        return "MarketOperandTO{" +  "multiplier=" + multiplier +  ", " +  "operandTypeEnum=" + operandType +  ", " +  "recordField=" + recordField +  ", " +  "symbol=" + symbol +  ", " + super.toString() + "}";
    }


}
