/*
 * Builds twenty-two fixed instances once in the static block, each stored in a Vector at the index
 * of its ordinal and in a Hashtable under its name. valueOf maps a wire ordinal back to the shared
 * instance by position, while reading, writing, copying and printing are handed to BaseEnum. No
 * version check guards serialization here, so these statuses are read and written at any registry
 * size.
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
 * Status of an order, ordinals 0 to 21 as ProtocolCodes registers them (13 from protocol version 1,
 * 8 more from 27, one from 60). Constants whose name no caller gives keep their ProtocolCodes letter.
 */
public class OrderStatusEnum extends BaseEnum implements Diffable {
    /**
     * Keys are the exact strings passed to the constructor, the one-letter names included.
     */
    private static final Hashtable BY_NAME = new Hashtable();
    /**
     * Position in this Vector is the ordinal valueOf looks up, so elements must be added strictly
     * in ordinal order.
     */
    private static final Vector VALUES = new Vector();

    public static final OrderStatusEnum UNDEFINED;
    public static final OrderStatusEnum STATUS_PENDING;
    public static final OrderStatusEnum STATUS_CANCELED;
    public static final OrderStatusEnum d;
    public static final OrderStatusEnum e;
    public static final OrderStatusEnum f;
    public static final OrderStatusEnum g;
    public static final OrderStatusEnum STATUS_CANCELING;
    public static final OrderStatusEnum STATUS_WORKING;
    public static final OrderStatusEnum STATUS_EXPIRED;
    public static final OrderStatusEnum STATUS_SENDING;
    public static final OrderStatusEnum STATUS_FILLED;
    public static final OrderStatusEnum STATUS_REJECTED;
    public static final OrderStatusEnum n;
    public static final OrderStatusEnum o;
    public static final OrderStatusEnum p;
    public static final OrderStatusEnum q;
    public static final OrderStatusEnum r;
    public static final OrderStatusEnum s;
    public static final OrderStatusEnum t;
    public static final OrderStatusEnum u;
    public static final OrderStatusEnum STATUS_EXECUTING;

    static {
        // The pairs below run from ordinal 0 to 21 with no gaps; inserting a constant mid-list
        // would shift every later index and make valueOf return the wrong status for ordinals
        // already in use.
        BY_NAME.put("UNDEFINED", UNDEFINED = new OrderStatusEnum("UNDEFINED", 0));
        VALUES.addElement(UNDEFINED);
        BY_NAME.put("STATUS_PENDING", STATUS_PENDING = new OrderStatusEnum("STATUS_PENDING", 1));
        VALUES.addElement(STATUS_PENDING);
        BY_NAME.put("STATUS_CANCELED", STATUS_CANCELED = new OrderStatusEnum("STATUS_CANCELED", 2));
        VALUES.addElement(STATUS_CANCELED);
        BY_NAME.put("d", d = new OrderStatusEnum("d", 3));
        VALUES.addElement(d);
        BY_NAME.put("e", e = new OrderStatusEnum("e", 4));
        VALUES.addElement(e);
        BY_NAME.put("f", f = new OrderStatusEnum("f", 5));
        VALUES.addElement(f);
        BY_NAME.put("g", g = new OrderStatusEnum("g", 6));
        VALUES.addElement(g);
        BY_NAME.put("STATUS_CANCELING", STATUS_CANCELING = new OrderStatusEnum("STATUS_CANCELING", 7));
        VALUES.addElement(STATUS_CANCELING);
        BY_NAME.put("STATUS_WORKING", STATUS_WORKING = new OrderStatusEnum("STATUS_WORKING", 8));
        VALUES.addElement(STATUS_WORKING);
        BY_NAME.put("STATUS_EXPIRED", STATUS_EXPIRED = new OrderStatusEnum("STATUS_EXPIRED", 9));
        VALUES.addElement(STATUS_EXPIRED);
        BY_NAME.put("STATUS_SENDING", STATUS_SENDING = new OrderStatusEnum("STATUS_SENDING", 10));
        VALUES.addElement(STATUS_SENDING);
        BY_NAME.put("STATUS_FILLED", STATUS_FILLED = new OrderStatusEnum("STATUS_FILLED", 11));
        VALUES.addElement(STATUS_FILLED);
        BY_NAME.put("STATUS_REJECTED", STATUS_REJECTED = new OrderStatusEnum("STATUS_REJECTED", 12));
        VALUES.addElement(STATUS_REJECTED);
        BY_NAME.put("n", n = new OrderStatusEnum("n", 13));
        VALUES.addElement(n);
        BY_NAME.put("o", o = new OrderStatusEnum("o", 14));
        VALUES.addElement(o);
        BY_NAME.put("p", p = new OrderStatusEnum("p", 15));
        VALUES.addElement(p);
        BY_NAME.put("q", q = new OrderStatusEnum("q", 16));
        VALUES.addElement(q);
        BY_NAME.put("r", r = new OrderStatusEnum("r", 17));
        VALUES.addElement(r);
        BY_NAME.put("s", s = new OrderStatusEnum("s", 18));
        VALUES.addElement(s);
        BY_NAME.put("t", t = new OrderStatusEnum("t", 19));
        VALUES.addElement(t);
        BY_NAME.put("u", u = new OrderStatusEnum("u", 20));
        VALUES.addElement(u);
        // STATUS_EXECUTING is last at 21, so a new status would take 22 and has to be appended
        // after it.
        BY_NAME.put("STATUS_EXECUTING", STATUS_EXECUTING = new OrderStatusEnum("STATUS_EXECUTING", 21));
        VALUES.addElement(STATUS_EXECUTING);
    }

    /**
     * Public no-argument constructor used by createCopy to make a blank that copyInto fills.
     */
    public OrderStatusEnum() {}

    private OrderStatusEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public BaseEnum valueOf(int ordinal) {
        // An ordinal above 21 or below 0 makes elementAt throw ArrayIndexOutOfBoundsException; for
        // example valueOf(8) returns STATUS_WORKING.
        OrderStatusEnum result = (OrderStatusEnum) VALUES.elementAt(ordinal);
        if (result == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        // Passes straight to BaseEnum, as this class adds no state of its own.
        super.readFrom(reader);
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        super.writeTo(writer);
    }

    @Override
    protected Object createCopy() {
        // Copies are new instances, not one of the static constants, so comparing a copy with
        // STATUS_FILLED by reference gives false.
        OrderStatusEnum copy = new OrderStatusEnum();
        copyInto(copy);
        return copy;
    }

    @Override
    public String toString() {
        // Wraps the BaseEnum text in OrderStatusEnum{ and } with nothing added.
        return "OrderStatusEnum{" + super.toString() + "}";
    }
}
