/*
 * Emulates an enumeration of order entry types on top of BaseEnum: twelve constants, each a single
 * shared instance with a name and an ordinal from 0 to 11. The static block creates them in
 * ordinal order and appends each to VALUES, so a constant's position in VALUES equals its ordinal,
 * which valueOf(int) relies on. createCopy uses the public no-argument constructor and fills the
 * new instance through BaseEnum.copyInto. Streaming is allowed only from protocol version 57 and
 * otherwise defers to BaseEnum.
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

public class OrderEntryType extends BaseEnum implements Diffable {

    private static final Hashtable NAME_MAP = new Hashtable();
    /**
     * Indexed by ordinal. This holds only while constants are appended in ordinal order with no
     * gaps.
     */
    private static final Vector VALUES = new Vector();
    public static final OrderEntryType CHAIN;
    public static final OrderEntryType LIMIT;
    public static final OrderEntryType MARKET;
    public static final OrderEntryType MUTUAL_FUNDS_MARKET;
    public static final OrderEntryType OCO;
    public static final OrderEntryType POSITION;
    public static final OrderEntryType POSITION_CLOSE;
    public static final OrderEntryType STOP;
    public static final OrderEntryType STOP_LOSS;
    public static final OrderEntryType TAKE_PROFIT;
    public static final OrderEntryType TRAIL_STOP;
    public static final OrderEntryType UNDEFINED;
    static {
        // Each constant must be created and appended in ordinal order. A new value needs the next
        // ordinal, 12, and must be added after MUTUAL_FUNDS_MARKET, or valueOf would return the
        // wrong constant.
        UNDEFINED = new OrderEntryType("UNDEFINED", 0);
        NAME_MAP.put("UNDEFINED", UNDEFINED);
        VALUES.addElement(UNDEFINED);
        MARKET = new OrderEntryType("MARKET", 1);
        NAME_MAP.put("MARKET", MARKET);
        VALUES.addElement(MARKET);
        LIMIT = new OrderEntryType("LIMIT", 2);
        NAME_MAP.put("LIMIT", LIMIT);
        VALUES.addElement(LIMIT);
        STOP = new OrderEntryType("STOP", 3);
        NAME_MAP.put("STOP", STOP);
        VALUES.addElement(STOP);
        TRAIL_STOP = new OrderEntryType("TRAIL_STOP", 4);
        NAME_MAP.put("TRAIL_STOP", TRAIL_STOP);
        VALUES.addElement(TRAIL_STOP);
        POSITION = new OrderEntryType("POSITION", 5);
        NAME_MAP.put("POSITION", POSITION);
        VALUES.addElement(POSITION);
        POSITION_CLOSE = new OrderEntryType("POSITION_CLOSE", 6);
        NAME_MAP.put("POSITION_CLOSE", POSITION_CLOSE);
        VALUES.addElement(POSITION_CLOSE);
        TAKE_PROFIT = new OrderEntryType("TAKE_PROFIT", 7);
        NAME_MAP.put("TAKE_PROFIT", TAKE_PROFIT);
        VALUES.addElement(TAKE_PROFIT);
        STOP_LOSS = new OrderEntryType("STOP_LOSS", 8);
        NAME_MAP.put("STOP_LOSS", STOP_LOSS);
        VALUES.addElement(STOP_LOSS);
        CHAIN = new OrderEntryType("CHAIN", 9);
        NAME_MAP.put("CHAIN", CHAIN);
        VALUES.addElement(CHAIN);
        OCO = new OrderEntryType("OCO", 10);
        NAME_MAP.put("OCO", OCO);
        VALUES.addElement(OCO);
        MUTUAL_FUNDS_MARKET = new OrderEntryType("MUTUAL_FUNDS_MARKET", 11);
        NAME_MAP.put("MUTUAL_FUNDS_MARKET", MUTUAL_FUNDS_MARKET);
        VALUES.addElement(MUTUAL_FUNDS_MARKET);
    }

    /**
     * Leaves the name and ordinal to be filled later. createCopy passes the new instance to
     * copyTo, which hands it to BaseEnum.copyInto.
     */
    public OrderEntryType() {}

    private OrderEntryType(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public BaseEnum valueOf(int ordinal) {
        // Looks up by position: valueOf(3) returns STOP and valueOf(11) returns
        // MUTUAL_FUNDS_MARKET. An ordinal outside 0 to 11 makes Vector.elementAt throw
        // ArrayIndexOutOfBoundsException.
        OrderEntryType result = (OrderEntryType) VALUES.elementAt(ordinal);
        if (result == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return result;
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        // Versions below 57 are rejected before anything is written. BaseEnum does the actual
        // encoding.
        int version = writer.getRegistrySize();
        if (version < 57) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeTo(writer);
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        // Applies the same minimum version as writeTo, then lets BaseEnum read the value.
        int version = reader.getRegistrySize();
        if (version < 57) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readFrom(reader);
    }

    protected void copyTo(OrderEntryType copy) {
        // Delegates entirely to BaseEnum.copyInto, since this class adds no fields of its own.
        super.copyInto(copy);
    }

    @Override
    protected Object createCopy() {
        OrderEntryType copy = new OrderEntryType();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "OrderEntryTypeEnum{" + super.toString() + "}";
    }

}
