/*
 * Defines a closed set of four arithmetic operators, PLUS, MINUS, MULTIPLY and DIVIDE, with
 * ordinals 0 to 3, as shared BaseEnum constants. Each constant is added to a position-ordered
 * list, and valueOf uses that list to map an ordinal back to its constant. The operators also act
 * as alert expression elements and pass themselves to a visitor's visitOperator callback. Reading
 * and writing are handed to BaseEnum only when the stream's getRegistrySize reports 67 or more.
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

public class ArithmeticOperator extends BaseEnum implements Diffable, AlertExpressionElement {

    @Override
    public void accept(AlertExpressionVisitor visitor) {
        visitor.visitOperator(this);
    }

    public ArithmeticOperator() {}


    private ArithmeticOperator(String name, int ordinal) {
        super(name, ordinal);
    }

    // Enum values store
    private static final Hashtable nameMap = new Hashtable();
    /**
     * Static field initializers and static blocks run in source order, so these stores must stay
     * above the constants; placed below them, the blocks would find null and class loading would
     * fail.
     */
    private static final Vector valuesList = new Vector();

    @Override
    public BaseEnum valueOf(int ordinal) {
        // Looks up by list position, not by the stored ordinal, so each constant's ordinal must
        // match the order in which its static block appends it; for example, 2 returns MULTIPLY.
        ArithmeticOperator operator = (ArithmeticOperator)valuesList.elementAt(ordinal);
        if (operator == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return operator;
    }

    public static final ArithmeticOperator PLUS = new ArithmeticOperator("PLUS", 0);

    static {
        nameMap.put("PLUS", PLUS);
        valuesList.addElement(PLUS);
    }


    public static final ArithmeticOperator MINUS = new ArithmeticOperator("MINUS", 1);

    static {
        nameMap.put("MINUS", MINUS);
        valuesList.addElement(MINUS);
    }


    public static final ArithmeticOperator MULTIPLY = new ArithmeticOperator("MULTIPLY", 2);

    static {
        nameMap.put("MULTIPLY", MULTIPLY);
        valuesList.addElement(MULTIPLY);
    }


    public static final ArithmeticOperator DIVIDE = new ArithmeticOperator("DIVIDE", 3);

    static {
        nameMap.put("DIVIDE", DIVIDE);
        valuesList.addElement(DIVIDE);
    }


    @Override
    public void readFrom(DataReader in) throws IOException {
        // The registry size reported by the reader is used as the protocol version, and anything
        // below 67 is rejected before BaseEnum reads.
        int version = in.getRegistrySize();
        if (version < 67)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 67)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(out);
    }

    protected void copyInto(ArithmeticOperator to) {
        super.copyInto(to);
    }

    @Override
    protected Object createCopy() {
        // The public no-arg constructor gives a bare instance, which copyInto fills with
        // BaseEnum's state.
        ArithmeticOperator ret = new ArithmeticOperator();
        copyInto(ret);
        return ret;
    }

    @Override
    public String toString() {
        return "ArithmeticOperatorEnum{" + super.toString() +  "}";
    }
}
