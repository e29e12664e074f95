/*
 * Defines a four-value enumeration, UNDEFINED, STOCKS, DERIVATIVES and FX, on top of BaseEnum. The
 * static block registers each constant in a name table and in an ordinal-ordered list, and valueOf
 * resolves an ordinal by its position in that list. Stream methods reject registry sizes below 66
 * and otherwise defer to BaseEnum, while createCopy fills a fresh object through copyInto.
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

public class OrdersGroup extends BaseEnum implements Diffable {
    /**
     * Both tables are created before the constants and the static block run, because static
     * initializers execute in source order.
     */
    private static final Hashtable nameIndex = new Hashtable();
    private static final Vector values = new Vector();
    /**
     * Ordinals must equal the order in which the static block adds elements, because valueOf
     * looks them up by index.
     */
    public static final OrdersGroup UNDEFINED = new OrdersGroup("UNDEFINED", 0);
    public static final OrdersGroup STOCKS = new OrdersGroup("STOCKS", 1);
    public static final OrdersGroup DERIVATIVES = new OrdersGroup("DERIVATIVES", 2);
    public static final OrdersGroup FX = new OrdersGroup("FX", 3);

    static {
        nameIndex.put("UNDEFINED", UNDEFINED);
        values.addElement(UNDEFINED);
        nameIndex.put("STOCKS", STOCKS);
        values.addElement(STOCKS);
        nameIndex.put("DERIVATIVES", DERIVATIVES);
        values.addElement(DERIVATIVES);
        nameIndex.put("FX", FX);
        values.addElement(FX);
    }

    /**
     * Needed by createCopy, which builds a blank object and then copies name and ordinal into it.
     */
    public OrdersGroup() { }

    private OrdersGroup(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public BaseEnum valueOf(int ordinal) {
        // For example, ordinal 2 reads index 2 and returns DERIVATIVES; this holds only while
        // registration order matches the ordinals.
        OrdersGroup element = (OrdersGroup) values.elementAt(ordinal);
        if (element == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }

        return element;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int _protocolVersionNumber = in.getRegistrySize();
        if (_protocolVersionNumber < 66) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _protocolVersionNumber);

        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int _protocolVersionNumber = out.getRegistrySize();
        if (_protocolVersionNumber < 66) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _protocolVersionNumber);

        super.writeTo(out);
    }

    protected void copyTo(OrdersGroup target) {
        // Delegates to BaseEnum.copyInto, since this class has no fields of its own to copy.
        super.copyInto(target);
    }

    protected Object createCopy() {
        OrdersGroup target = new OrdersGroup();
        this.copyTo(target);
        return target;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("GedikOrdersGroupEnum").append("{");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

}
