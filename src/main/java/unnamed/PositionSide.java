/*
 * Defines four fixed side values, UNDEFINED, ALL, BUY and SELL, with ids 0 to 3. The static block
 * registers each one by name in BY_NAME and appends it to VALUES. valueOf finds a value by using
 * the id as an index into VALUES, so each id must equal the constant's position there. readFrom
 * and writeTo reject any version below 46 from getRegistrySize and otherwise leave the work to the
 * parent.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class PositionSide extends com.fenvetro.mobtr.api.BaseEnum implements com.fenvetro.mobtr.api.Diffable {
    private static final Hashtable BY_NAME = new Hashtable();
    private static final Vector VALUES = new Vector();
    public static final PositionSide UNDEFINED;
    public static final PositionSide ALL;
    public static final PositionSide BUY;
    public static final PositionSide SELL;

    /**
     * The public no-argument constructor lets createCopy build an empty instance, which copyTo
     * then fills through copyInto.
     */
    public PositionSide() {
    }

    private PositionSide(String name, int id) {
        super(name, id);
    }

    @Override
    public com.fenvetro.mobtr.api.BaseEnum valueOf(int id) {
        // The id is used directly as the Vector index, so valueOf(2) returns BUY because BUY was
        // the third element added.
        PositionSide result = (PositionSide) VALUES.elementAt(id);
        if (result == null) {
            throw new IllegalArgumentException("No element with ordinal: " + id);
        }
        return result;
    }

    protected void copyTo(PositionSide other) {
        super.copyInto(other);
    }

    @Override
    public void readFrom(com.fenvetro.mobtr.api.DataReader reader) throws IOException {
        int protocolVersion = reader.getRegistrySize();
        if (protocolVersion < 46) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readFrom(reader);
    }

    @Override
    public void writeTo(com.fenvetro.mobtr.api.DataWriter writer) throws IOException {
        int protocolVersion = writer.getRegistrySize();
        if (protocolVersion < 46) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeTo(writer);
    }

    @Override
    protected Object createCopy() {
        PositionSide copy = new PositionSide();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "PositionSideEnum{" + super.toString() + "}";
    }

    static {
        // Constants must be appended in id order: a new value whose id differs from VALUES.size()
        // at the time it is added would make valueOf return a different constant for that id.
        UNDEFINED = new PositionSide("UNDEFINED", 0);
        BY_NAME.put("UNDEFINED", UNDEFINED);
        VALUES.addElement(UNDEFINED);
        ALL = new PositionSide("ALL", 1);
        BY_NAME.put("ALL", ALL);
        VALUES.addElement(ALL);
        BUY = new PositionSide("BUY", 2);
        BY_NAME.put("BUY", BUY);
        VALUES.addElement(BUY);
        SELL = new PositionSide("SELL", 3);
        BY_NAME.put("SELL", SELL);
        VALUES.addElement(SELL);
    }
}
