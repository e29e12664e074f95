/*
 * Defines a fixed set of four order-target constants. Each is built once in the static initializer
 * with a name and an ordinal, then registered in a name table and an ordinal-indexed list. valueOf
 * finds a constant by its position in that list. readFrom and writeTo refuse to run when the
 * reader's or writer's registry size is below 37, and otherwise defer to BaseEnum. createCopy
 * builds a blank instance and fills it through copyFieldsTo.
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

public class OrderTargetEnum extends BaseEnum implements Diffable {
    /**
     * Maps each constant's name string to the constant, filled in the static initializer.
     */
    private static final Hashtable BY_NAME = new Hashtable();
    /**
     * Index i holds the constant built with ordinal i, and valueOf depends on this.
     */
    private static final Vector VALUES = new Vector();
    public static final OrderTargetEnum UNDEFINED;
    public static final OrderTargetEnum PROTECT;
    public static final OrderTargetEnum ATTACH;
    public static final OrderTargetEnum STANDALONE;

    static {
        // Appending in ordinal order 0 to 3 keeps each constant's list position equal to its
        // ordinal; inserting a new constant anywhere but the end would shift the later positions.
        UNDEFINED = new OrderTargetEnum("UNDEFINED", 0);
        OrderTargetEnum.BY_NAME.put("UNDEFINED", OrderTargetEnum.UNDEFINED);
        OrderTargetEnum.VALUES.addElement(OrderTargetEnum.UNDEFINED);
        PROTECT = new OrderTargetEnum("PROTECT", 1);
        OrderTargetEnum.BY_NAME.put("PROTECT", OrderTargetEnum.PROTECT);
        OrderTargetEnum.VALUES.addElement(OrderTargetEnum.PROTECT);
        ATTACH = new OrderTargetEnum("ATTACH", 2);
        OrderTargetEnum.BY_NAME.put("ATTACH", OrderTargetEnum.ATTACH);
        OrderTargetEnum.VALUES.addElement(OrderTargetEnum.ATTACH);
        STANDALONE = new OrderTargetEnum("STANDALONE", 3);
        OrderTargetEnum.BY_NAME.put("STANDALONE", OrderTargetEnum.STANDALONE);
        OrderTargetEnum.VALUES.addElement(OrderTargetEnum.STANDALONE);
    }

    /**
     * Public no-argument constructor that createCopy uses to get an instance for copyFieldsTo to
     * fill.
     */
    public OrderTargetEnum() {
    }

    private OrderTargetEnum(String s, int i) {
        super(s, i);
    }


    @Override
    public BaseEnum valueOf(int ordinal) {
        // Ordinal 2 returns ATTACH; an ordinal outside 0 to 3 makes Vector.elementAt throw
        // ArrayIndexOutOfBoundsException.
        OrderTargetEnum v = (OrderTargetEnum)VALUES.elementAt(ordinal);
        if (v == null) throw (new IllegalArgumentException(
                new StringBuffer().append("No element with ordinal: ").append(ordinal).toString()));
        return (v);
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        int v = reader.getRegistrySize();
        // A registry size of 36 throws InvalidObjectException before anything is read, while 37 or
        // more hands off to BaseEnum.
        if (v < 37) {
            throw new InvalidObjectException(new StringBuffer()
                    .append("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
        }
        super.readFrom(reader);
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int version = writer.getRegistrySize();
        // Same threshold as readFrom, checked before anything is written.
        if (version < 37) {
            throw new InvalidObjectException(new StringBuffer()
                    .append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        }
        super.writeTo(writer);
    }

    protected void copyFieldsTo(OrderTargetEnum copy) {
        super.copyInto(copy);
    }

    @Override
    protected Object createCopy() {
        OrderTargetEnum copy = new OrderTargetEnum();
        copyFieldsTo(copy);
        return (copy);
    }

    @Override
    public String toString() {
        return (new StringBuffer().append("OrderTargetEnum{").append(super.toString()).append("}")
                .toString());
    }
}
