/*
 * Enum-style type with six short-sell constants, ordinals 0 to 5. Each constant is stored in a
 * name table and an ordinal-indexed list while the class is set up. valueOf maps an ordinal back
 * to its shared constant. Reading and writing are refused below protocol version 73 and otherwise
 * handled by BaseEnum.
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

public class ShortSellType extends BaseEnum implements Diffable {
    private static final Hashtable BY_NAME = new Hashtable();
    private static final Vector VALUES = new Vector();
    public static final ShortSellType UNDEFINED;
    public static final ShortSellType NORMAL;
    public static final ShortSellType SHORT_SALE;
    public static final ShortSellType TRANSFER;
    public static final ShortSellType DAILY_SHORT_SALE;
    public static final ShortSellType CLOSURE;

    static {
        // Constants are registered in ordinal order 0..5; valueOf indexes VALUES by ordinal, so
        // inserting out of order would map ordinals to the wrong constant.
        UNDEFINED = new ShortSellType("UNDEFINED", 0);
        BY_NAME.put("UNDEFINED", UNDEFINED);
        VALUES.addElement(UNDEFINED);
        NORMAL = new ShortSellType("NORMAL", 1);
        BY_NAME.put("NORMAL", NORMAL);
        VALUES.addElement(NORMAL);
        SHORT_SALE = new ShortSellType("SHORT_SALE", 2);
        BY_NAME.put("SHORT_SALE", SHORT_SALE);
        VALUES.addElement(SHORT_SALE);
        TRANSFER = new ShortSellType("TRANSFER", 3);
        BY_NAME.put("TRANSFER", TRANSFER);
        VALUES.addElement(TRANSFER);
        DAILY_SHORT_SALE = new ShortSellType("DAILY_SHORT_SALE", 4);
        BY_NAME.put("DAILY_SHORT_SALE", DAILY_SHORT_SALE);
        VALUES.addElement(DAILY_SHORT_SALE);
        CLOSURE = new ShortSellType("CLOSURE", 5);
        BY_NAME.put("CLOSURE", CLOSURE);
        VALUES.addElement(CLOSURE);
    }

    /**
     * Used by createCopy, which then fills the new instance's state through copyInto.
     */
    public ShortSellType() {
    }

    private ShortSellType(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public BaseEnum valueOf(int ordinal) {
        ShortSellType value = (ShortSellType)VALUES.elementAt(ordinal);
        if (value == null) {
            throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(ordinal).toString());
        } else {
            return value;
        }
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        int version = reader.getRegistrySize();
        // Older streams cannot carry this type, so reading fails with InvalidObjectException.
        if (version < 73) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        } else {
            super.readFrom(reader);
        }
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int version = writer.getRegistrySize();
        if (version < 73) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        } else {
            super.writeTo(writer);
        }
    }

    /**
     * Delegates all state copying to BaseEnum.copyInto, since this class has no fields of its own
     * per instance.
     */
    protected void copyTo(ShortSellType target) {
        super.copyInto(target);
    }

    @Override
    protected Object createCopy() {
        ShortSellType copy = new ShortSellType();
        this.copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        // Labels the output "ShortSellEnum{...}" around BaseEnum's own text.
        return new StringBuffer().append("ShortSellEnum{").append(super.toString()).append("}").toString();
    }
}
