/*
 * Defines a fixed set of eight order-type constants, from UNDEFINED at ordinal 0 to
 * TRAIL_STOP_LIMIT at ordinal 7. Each is built once in the static initializer and registered in a
 * name table and an ordinal-indexed list. valueOf maps an ordinal back to its constant by list
 * position. Reading and writing defer straight to BaseEnum with no protocol check, and createCopy
 * makes a blank instance and fills it through copyFieldsTo.
 */
package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class OrderTypeEnum extends BaseEnum implements Diffable {

    /**
     * Maps each constant's name string to the constant, and is filled alongside VALUES in the
     * static initializer.
     */
    private static final Hashtable BY_NAME = new Hashtable();
    /**
     * Position i holds the constant with ordinal i, because constants are appended in ordinal
     * order.
     */
    private static final Vector VALUES = new Vector();
    public static final OrderTypeEnum UNDEFINED;
    public static final OrderTypeEnum CANCEL;
    public static final OrderTypeEnum MARKET;
    public static final OrderTypeEnum LIMIT;
    public static final OrderTypeEnum STOP;
    public static final OrderTypeEnum STOP_LIMIT;
    public static final OrderTypeEnum TRAIL_STOP;
    public static final OrderTypeEnum TRAIL_STOP_LIMIT;
    
    static {
        // Each constant is built, put in BY_NAME and appended to VALUES before the next one. A new
        // constant must take the next ordinal and be appended last, or list positions stop
        // matching ordinals and valueOf returns the wrong constant.
        UNDEFINED = new OrderTypeEnum("UNDEFINED", 0);
        OrderTypeEnum.BY_NAME.put("UNDEFINED", OrderTypeEnum.UNDEFINED);
        OrderTypeEnum.VALUES.addElement(OrderTypeEnum.UNDEFINED);
        CANCEL = new OrderTypeEnum("CANCEL", 1);
        OrderTypeEnum.BY_NAME.put("CANCEL", OrderTypeEnum.CANCEL);
        OrderTypeEnum.VALUES.addElement(OrderTypeEnum.CANCEL);
        MARKET = new OrderTypeEnum("MARKET", 2);
        OrderTypeEnum.BY_NAME.put("MARKET", OrderTypeEnum.MARKET);
        OrderTypeEnum.VALUES.addElement(OrderTypeEnum.MARKET);
        LIMIT = new OrderTypeEnum("LIMIT", 3);
        OrderTypeEnum.BY_NAME.put("LIMIT", OrderTypeEnum.LIMIT);
        OrderTypeEnum.VALUES.addElement(OrderTypeEnum.LIMIT);
        STOP = new OrderTypeEnum("STOP", 4);
        OrderTypeEnum.BY_NAME.put("STOP", OrderTypeEnum.STOP);
        OrderTypeEnum.VALUES.addElement(OrderTypeEnum.STOP);
        STOP_LIMIT = new OrderTypeEnum("STOP_LIMIT", 5);
        OrderTypeEnum.BY_NAME.put("STOP_LIMIT", OrderTypeEnum.STOP_LIMIT);
        OrderTypeEnum.VALUES.addElement(OrderTypeEnum.STOP_LIMIT);
        TRAIL_STOP = new OrderTypeEnum("TRAIL_STOP", 6);
        OrderTypeEnum.BY_NAME.put("TRAIL_STOP", OrderTypeEnum.TRAIL_STOP);
        OrderTypeEnum.VALUES.addElement(OrderTypeEnum.TRAIL_STOP);
        TRAIL_STOP_LIMIT = new OrderTypeEnum("TRAIL_STOP_LIMIT", 7);
        OrderTypeEnum.BY_NAME.put("TRAIL_STOP_LIMIT", OrderTypeEnum.TRAIL_STOP_LIMIT);
        OrderTypeEnum.VALUES.addElement(OrderTypeEnum.TRAIL_STOP_LIMIT);
    }
    
    /**
     * Used by createCopy to get an instance that copyFieldsTo fills through BaseEnum.copyInto.
     */
    public OrderTypeEnum() {
    }

    private OrderTypeEnum(String s, int i) {
        super(s, i);
    }

    @Override
    public BaseEnum valueOf(int ordinal) {
        // Ordinal 5 returns STOP_LIMIT; an ordinal outside 0 to 7 makes Vector.elementAt throw
        // ArrayIndexOutOfBoundsException.
        OrderTypeEnum v = (OrderTypeEnum)VALUES.elementAt(ordinal);
        if (v == null) throw (new IllegalArgumentException(
                new StringBuffer().append("No element with ordinal: ").append(ordinal).toString()));
        return (v);
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        // Unlike OrderTargetEnum, no registry-size check comes first, so any reader is accepted
        // and the format is left entirely to BaseEnum.
        super.readFrom(reader);
    }
    
    @Override
    public void writeTo(DataWriter writer) throws IOException {
        // Likewise writes through BaseEnum whatever the writer's registry size.
        super.writeTo(writer);
    }

    protected void copyFieldsTo(OrderTypeEnum object) {
        super.copyInto(object);
    }

    @Override
    protected Object createCopy() {
        OrderTypeEnum copy = new OrderTypeEnum();
        // The copy starts blank from the public constructor, so every value it ends up with comes
        // from BaseEnum.copyInto.
        copyFieldsTo(copy);
        return copy;
    }


    @Override
    public String toString() {
        return (new StringBuffer().append("OrderTypeEnum{").append(super.toString()).append("}")
                .toString());
    }
}
