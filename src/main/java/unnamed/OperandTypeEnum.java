/*
 * Defines a closed set of eight operand kinds as singleton instances of a serializable enum type,
 * built in the static block with ordinals 0 to 7. Each constant is recorded in a name table and
 * appended to a list whose positions match the ordinals. valueOf relies on that list to turn an
 * ordinal back into the shared instance. Reading and writing are refused below version 67 and
 * otherwise defer entirely to the base class. createCopy builds an empty instance with the public
 * constructor and fills it through copyInto.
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

public class OperandTypeEnum extends BaseEnum implements Diffable {

    /**
     * Maps each constant's name to its instance and is filled in the static block alongside
     * valuesList.
     */
    private static final Hashtable nameMap = new Hashtable();
    private static final Vector valuesList = new Vector();

    public static final OperandTypeEnum QUOTE;
    public static final OperandTypeEnum TRADE;
    public static final OperandTypeEnum SUMMARY;
    public static final OperandTypeEnum GREEKS;
    public static final OperandTypeEnum UNDERLYING;
    public static final OperandTypeEnum PROFILE;
    public static final OperandTypeEnum VALUE;
    public static final OperandTypeEnum VALUE_PERCENT;

    public OperandTypeEnum() {
        super();
    }

    private OperandTypeEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public BaseEnum valueOf(int ordinal) {
        // Lookup is positional. valueOf(6) returns element 6, which is VALUE, because the
        // constants are appended in ordinal order.
        OperandTypeEnum instance = (OperandTypeEnum)valuesList.elementAt(ordinal);
        if (instance == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return instance;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // This version gate is identical to the one in writeTo. A version of 66 or lower raises
        // InvalidObjectException.
        int version = in.getRegistrySize();
        if (version < 67) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 67) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeTo(out);
    }

    protected void copyInto(OperandTypeEnum that) {
        super.copyInto(that);
    }

    @Override
    protected Object createCopy() {
        OperandTypeEnum that = new OperandTypeEnum();
        copyInto(that);
        return that;
    }

    @Override
    public String toString() {
        return "OperandTypeEnum{" + super.toString() + "}";
    }

    static {
        // Each constant is created, named and then appended. A new constant must take the next
        // ordinal and be appended in that order to keep valueOf correct.
        QUOTE = new OperandTypeEnum("QUOTE", 0);
        nameMap.put("QUOTE", QUOTE);
        valuesList.addElement(QUOTE);
        TRADE = new OperandTypeEnum("TRADE", 1);
        nameMap.put("TRADE", TRADE);
        valuesList.addElement(TRADE);
        SUMMARY = new OperandTypeEnum("SUMMARY", 2);
        nameMap.put("SUMMARY", SUMMARY);
        valuesList.addElement(SUMMARY);
        GREEKS = new OperandTypeEnum("GREEKS", 3);
        nameMap.put("GREEKS", GREEKS);
        valuesList.addElement(GREEKS);
        UNDERLYING = new OperandTypeEnum("UNDERLYING", 4);
        nameMap.put("UNDERLYING", UNDERLYING);
        valuesList.addElement(UNDERLYING);
        PROFILE = new OperandTypeEnum("PROFILE", 5);
        nameMap.put("PROFILE", PROFILE);
        valuesList.addElement(PROFILE);
        VALUE = new OperandTypeEnum("VALUE", 6);
        nameMap.put("VALUE", VALUE);
        valuesList.addElement(VALUE);
        VALUE_PERCENT = new OperandTypeEnum("VALUE_PERCENT", 7);
        nameMap.put("VALUE_PERCENT", VALUE_PERCENT);
        valuesList.addElement(VALUE_PERCENT);
    }
}
