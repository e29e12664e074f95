/*
 * Defines two fixed instances, BUY and SELL, built once in the static block and kept both in a
 * Vector by ordinal and in a Hashtable by name. valueOf reads the Vector, while reading, writing,
 * copying and printing are handed to BaseEnum.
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
 * Order operation (direction) of an order template: BUY=0, SELL=1.
 */
public class OrderOperationEnum extends BaseEnum implements Diffable {
    private static final Hashtable BY_NAME = new Hashtable();
    private static final Vector VALUES = new Vector();

    public static final OrderOperationEnum BUY;
    public static final OrderOperationEnum SELL;

    static {
        // Each constant is appended right after it is created, so its ordinal equals its Vector
        // index, which valueOf depends on.
        BY_NAME.put("BUY", BUY = new OrderOperationEnum("BUY", 0));
        VALUES.addElement(BUY);

        BY_NAME.put("SELL", SELL = new OrderOperationEnum("SELL", 1));
        VALUES.addElement(SELL);
    }

    /**
     * Public no-argument constructor used by createCopy to make a blank that copyTo then fills.
     */
    public OrderOperationEnum() {}

    private OrderOperationEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public BaseEnum valueOf(int ordinal) {
        // An ordinal outside 0 to 1 makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
        OrderOperationEnum result = (OrderOperationEnum) VALUES.elementAt(ordinal);
        if (result == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    @Override
    public void readFrom(DataReader rd) throws IOException {
        super.readFrom(rd);
    }

    @Override
    public void writeTo(DataWriter wr) throws IOException {
        super.writeTo(wr);
    }

    protected void copyTo(OrderOperationEnum impl) {
        super.copyInto(impl);
    }

    @Override
    protected Object createCopy() {
        OrderOperationEnum impl = new OrderOperationEnum();
        copyTo(impl);
        return impl;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("OrderOperationEnum").append("{");
        buf.append(super.toString());
        buf.append("}");
        return buf.toString();
    }
}
