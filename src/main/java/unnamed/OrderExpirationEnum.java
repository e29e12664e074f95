/*
 * A fixed set of time-in-force constants, built once in a static block and registered both by name
 * in BY_NAME and by position in VALUES. Each ordinal comes from the constructor argument and
 * equals the constant's position in VALUES, which valueOf relies on to map a number back to a
 * constant. Reading, writing and copying defer to BaseEnum. The public no-argument constructor
 * serves createCopy, which fills the new instance through copyTo.
 */
package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Time in force of an order. Ordinals follow the order in which ProtocolCodes registers the
 * constants (each group of codes is sorted by name).
 */
public class OrderExpirationEnum extends BaseEnum implements Diffable {
    /**
     * Declared before the static block, so both collections exist when the constants register;
     * static initializers run in textual order, and moving them below would leave them null there.
     */
    private static final Hashtable BY_NAME = new Hashtable();
    /**
     * Index equals ordinal, because the constants are appended in ordinal order starting at 0.
     */
    private static final Vector VALUES = new Vector();

    public static final OrderExpirationEnum UNDEFINED;
    public static final OrderExpirationEnum DAY;
    public static final OrderExpirationEnum GTC;
    public static final OrderExpirationEnum GTD;
    public static final OrderExpirationEnum FOK;
    public static final OrderExpirationEnum IOC;
    public static final OrderExpirationEnum SESSION;
    public static final OrderExpirationEnum FAK;
    public static final OrderExpirationEnum KEEP_REMAINDER;
    public static final OrderExpirationEnum CONDITIONAL;

    static {
        // A new constant needs the next ordinal and must be appended at that same position, or
        // valueOf returns the wrong constant.
        BY_NAME.put("UNDEFINED", UNDEFINED = new OrderExpirationEnum("UNDEFINED", 0));
        VALUES.addElement(UNDEFINED);

        BY_NAME.put("DAY", DAY = new OrderExpirationEnum("DAY", 1));
        VALUES.addElement(DAY);

        BY_NAME.put("GTC", GTC = new OrderExpirationEnum("GTC", 2));
        VALUES.addElement(GTC);

        BY_NAME.put("GTD", GTD = new OrderExpirationEnum("GTD", 3));
        VALUES.addElement(GTD);

        BY_NAME.put("FOK", FOK = new OrderExpirationEnum("FOK", 4));
        VALUES.addElement(FOK);

        BY_NAME.put("IOC", IOC = new OrderExpirationEnum("IOC", 5));
        VALUES.addElement(IOC);

        BY_NAME.put("SESSION", SESSION = new OrderExpirationEnum("SESSION", 6));
        VALUES.addElement(SESSION);

        BY_NAME.put("FAK", FAK = new OrderExpirationEnum("FAK", 7));
        VALUES.addElement(FAK);

        BY_NAME.put("KEEP_REMAINDER", KEEP_REMAINDER = new OrderExpirationEnum("KEEP_REMAINDER", 8));
        VALUES.addElement(KEEP_REMAINDER);

        BY_NAME.put("CONDITIONAL", CONDITIONAL = new OrderExpirationEnum("CONDITIONAL", 9));
        VALUES.addElement(CONDITIONAL);
    }

    /**
     * Used by createCopy, which fills the new instance through copyTo.
     */
    public OrderExpirationEnum() {}

    private OrderExpirationEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public BaseEnum valueOf(int ordinal) {
        // The ordinal indexes VALUES directly, so it must lie between 0 and 9. Example: ordinal 3
        // returns GTD.
        OrderExpirationEnum result = (OrderExpirationEnum) VALUES.elementAt(ordinal);
        if (result == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    @Override
    public void readFrom(DataReader rd) throws IOException {
        // Adds nothing to BaseEnum's own reading; writing works the same way.
        super.readFrom(rd);
    }

    @Override
    public void writeTo(DataWriter wr) throws IOException {
        super.writeTo(wr);
    }

    protected void copyTo(OrderExpirationEnum impl) {
        super.copyInto(impl);
    }

    @Override
    protected Object createCopy() {
        OrderExpirationEnum impl = new OrderExpirationEnum();
        copyTo(impl);
        return impl;
    }

    @Override
    public String toString() {
        // Wraps BaseEnum's own text in the class name and braces.
        StringBuffer buf = new StringBuffer();
        buf.append("OrderExpirationEnum").append("{");
        buf.append(super.toString());
        buf.append("}");
        return buf.toString();
    }
}
