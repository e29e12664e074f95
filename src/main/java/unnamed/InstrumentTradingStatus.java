/*
 * Enum-like type on BaseEnum with five constants, UNDEFINED through CLOSED_EXTERNAL_TRADING, at
 * ordinals 0 to 4. Each constant is created and then registered in a name-keyed Hashtable and in a
 * Vector whose index equals the ordinal; valueOf looks constants up by that index. readFrom and
 * writeTo refuse protocol versions below 48 and otherwise defer to BaseEnum.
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

public class InstrumentTradingStatus extends BaseEnum implements Diffable {


    /**
     * These collections must be declared above the constants: static initializers run in text
     * order, and each constant's static block adds to them. Declared below, they would still be
     * null when the first block runs.
     */
    private static final Hashtable elementsByName = new Hashtable();
    private static final Vector elements = new Vector();
    public static final InstrumentTradingStatus UNDEFINED = new InstrumentTradingStatus("UNDEFINED", 0);


    static {
        elementsByName.put("UNDEFINED", UNDEFINED);
        elements.addElement(UNDEFINED);
    }

    /**
     * A new constant must take the next ordinal and be declared after the others. Otherwise
     * valueOf returns the wrong element.
     */
    public static final InstrumentTradingStatus OPENED = new InstrumentTradingStatus("OPENED", 1);


    static {
        elementsByName.put("OPENED", OPENED);
        elements.addElement(OPENED);
    }

    public static final InstrumentTradingStatus CLOSED = new InstrumentTradingStatus("CLOSED", 2);


    static {
        elementsByName.put("CLOSED", CLOSED);
        elements.addElement(CLOSED);
    }

    public static final InstrumentTradingStatus CLOSE_ONLY = new InstrumentTradingStatus("CLOSE_ONLY", 3);


    static {
        elementsByName.put("CLOSE_ONLY", CLOSE_ONLY);
        elements.addElement(CLOSE_ONLY);
    }

    public static final InstrumentTradingStatus CLOSED_EXTERNAL_TRADING = new InstrumentTradingStatus("CLOSED_EXTERNAL_TRADING", 4);


    static {
        elementsByName.put("CLOSED_EXTERNAL_TRADING", CLOSED_EXTERNAL_TRADING);
        elements.addElement(CLOSED_EXTERNAL_TRADING);
    }


    /**
     * Public so that createCopy can build an empty instance before copyInto fills it.
     */
    public InstrumentTradingStatus() {
        super();
    }

    private InstrumentTradingStatus(String name, int ordinal) {
        super(name, ordinal);
    }


    /**
     * Indexes the Vector directly, so valueOf(2) returns CLOSED. An ordinal outside 0 to 4 makes
     * Vector.elementAt throw ArrayIndexOutOfBoundsException before the null check is reached.
     */
    @Override
    public BaseEnum valueOf(int ordinal) {
        InstrumentTradingStatus element = (InstrumentTradingStatus) elements.elementAt(ordinal);
        if (element == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }

        return element;
    }


    /**
     * Throws before reading anything when the version is below 48, matching Instrument2, which
     * reads tradingStatus only from that version.
     */
    @Override
    public void readFrom(DataReader reader) throws IOException {
        final int v = reader.getRegistrySize();

        if (v < 48) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
        }
        super.readFrom(reader);
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        final int v = writer.getRegistrySize();

        if (v < 48) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
        }
        super.writeTo(writer);
    }

    /**
     * The state to copy lives in BaseEnum, so copying delegates entirely to copyInto.
     */
    protected void copyTo(InstrumentTradingStatus target) {
        super.copyInto(target);
    }

    @Override
    protected Object createCopy() {
        InstrumentTradingStatus copy = new InstrumentTradingStatus();
        copyTo(copy);

        return copy;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("InstrumentTradingStatusEnum").append('{');

        buffer.append(super.toString());
        buffer.append('}');

        return buffer.toString();
    }

}
