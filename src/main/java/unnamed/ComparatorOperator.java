/*
 * Defines six comparison operators, LESS, MORE, EQ, NOT_EQ, LESS_EQ and MORE_EQ, with ordinals 0
 * to 5, as shared BaseEnum constants. A static list in declaration order backs valueOf, which maps
 * an ordinal to its constant. ComparisonExpression keeps one of these between its two operands,
 * writes it to the stream as an object, and calls its accept while walking an expression. Reading
 * and writing go to BaseEnum only for a registry size of 67 or above.
 */
package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Comparison operators, also usable as expression elements. Visitors receive them through
 * visitOperand.
 */
public class ComparatorOperator extends BaseEnum implements Diffable, AlertExpressionElement {

    @Override
    public void accept(AlertExpressionVisitor visitor) {
        visitor.visitOperand(this);
    }

    public ComparatorOperator() {}


    private ComparatorOperator(String name, int ordinal) {
        super(name, ordinal);
    }

    // Enum values store
    private static final Hashtable nameMap = new Hashtable();
    /**
     * These stores must be declared above the constants, because the static blocks below run in
     * source order and add to them.
     */
    private static final Vector valuesList = new Vector();

    @Override
    public BaseEnum valueOf(int ordinal) {
        // The ordinal is used as a list index, so valid values are 0 to 5; for example, 4 returns
        // LESS_EQ because its block is the fifth to append.
        ComparatorOperator operator = (ComparatorOperator)valuesList.elementAt(ordinal);
        if (operator == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return operator;
    }

    public static final ComparatorOperator LESS = new ComparatorOperator("LESS", 0);

    static {
        nameMap.put("LESS", LESS);
        valuesList.addElement(LESS);
    }


    /**
     * ComparisonExpression starts its operator field at MORE, so renaming or removing this
     * constant changes that default.
     */
    public static final ComparatorOperator MORE = new ComparatorOperator("MORE", 1);

    static {
        nameMap.put("MORE", MORE);
        valuesList.addElement(MORE);
    }


    public static final ComparatorOperator EQ = new ComparatorOperator("EQ", 2);

    static {
        nameMap.put("EQ", EQ);
        valuesList.addElement(EQ);
    }


    public static final ComparatorOperator NOT_EQ = new ComparatorOperator("NOT_EQ", 3);

    static {
        nameMap.put("NOT_EQ", NOT_EQ);
        valuesList.addElement(NOT_EQ);
    }


    public static final ComparatorOperator LESS_EQ = new ComparatorOperator("LESS_EQ", 4);

    static {
        nameMap.put("LESS_EQ", LESS_EQ);
        valuesList.addElement(LESS_EQ);
    }


    public static final ComparatorOperator MORE_EQ = new ComparatorOperator("MORE_EQ", 5);

    static {
        nameMap.put("MORE_EQ", MORE_EQ);
        valuesList.addElement(MORE_EQ);
    }


    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // A registry size below 67 stops reading before any state is taken from the stream.
        if (version < 67)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        // The same limit of 67 applies to writing, so a value that cannot be read is never
        // written.
        if (version < 67)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(out);
    }

    protected void copyInto(ComparatorOperator to) {
        super.copyInto(to);
    }

    @Override
    protected Object createCopy() {
        // The new instance shares no state with this one beyond what BaseEnum.copyInto transfers.
        ComparatorOperator ret = new ComparatorOperator();
        copyInto(ret);
        return ret;
    }

    @Override
    public String toString() {
        return "ComparatorOperatorEnum{" + super.toString() +  "}";
    }
}
