/*
 * Three fixed instances are created once in the static block and indexed both by name and by
 * ordinal. valueOf picks one by position, and readFrom and writeTo refuse any stream whose
 * registry size is below 126 before handing off to BaseEnum.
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
 * Side of an order, ordinals 0 to 2. It can be serialized only at protocol version 126 or later.
 */
public class OrderSideEnum extends BaseEnum implements Diffable {
    private static final Hashtable BY_NAME = new Hashtable();
    private static final Vector VALUES = new Vector();

    public static final OrderSideEnum UNDEFINED;
    public static final OrderSideEnum BUY;
    public static final OrderSideEnum SELL;

    static {
        // Adding in ordinal order keeps each Vector index equal to its ordinal, so index 2 is
        // SELL.
        BY_NAME.put("UNDEFINED", UNDEFINED = new OrderSideEnum("UNDEFINED", 0));
        VALUES.addElement(UNDEFINED);
        BY_NAME.put("BUY", BUY = new OrderSideEnum("BUY", 1));
        VALUES.addElement(BUY);
        BY_NAME.put("SELL", SELL = new OrderSideEnum("SELL", 2));
        VALUES.addElement(SELL);
    }

    public OrderSideEnum() {}

    private OrderSideEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public BaseEnum valueOf(int ordinal) {
        // There is no null check here, and an ordinal outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException from elementAt.
        return (OrderSideEnum) VALUES.elementAt(ordinal);
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        // The check runs before super.readFrom, so at version 125 nothing is consumed from the
        // reader and InvalidObjectException is thrown.
        checkVersion(reader.getRegistrySize());
        super.readFrom(reader);
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        checkVersion(writer.getRegistrySize());
        super.writeTo(writer);
    }

    /**
     * The registry size serves as the protocol version, the same number OrderTO uses to decide
     * whether side goes on the wire at all.
     */
    private static void checkVersion(int version) throws InvalidObjectException {
        if (version < 126)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }

    @Override
    protected Object createCopy() {
        OrderSideEnum copy = new OrderSideEnum();
        copyInto(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "OrderSideEnum{" + super.toString() + "}";
    }
}
