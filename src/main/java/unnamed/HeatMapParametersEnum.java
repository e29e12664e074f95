/*
 * Defines twelve fixed heat map parameter constants on top of BaseEnum, running from CHANGE at
 * ordinal 0 to PERCENT_SPREAD at ordinal 11. The static block creates them in ordinal order and
 * records each one in BY_NAME under its name and in VALUES by position, so a VALUES index equals
 * the ordinal. valueOf maps an ordinal back to its constant. Streaming only adds a protocolVersion
 * floor of 49 around the base readFrom and writeTo.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;

public class HeatMapParametersEnum extends BaseEnum implements Diffable {
    /**
     * Both tables are declared above the static block, so their initializers run first and the
     * tables exist when the constants are registered.
     */
    private static final Hashtable BY_NAME = new Hashtable();
    private static final Vector VALUES = new Vector();
    public static final HeatMapParametersEnum CHANGE;
    public static final HeatMapParametersEnum VOLUME;
    public static final HeatMapParametersEnum BID;
    public static final HeatMapParametersEnum ASK;
    public static final HeatMapParametersEnum OPEN;
    public static final HeatMapParametersEnum CLOSE;
    public static final HeatMapParametersEnum LAST;
    public static final HeatMapParametersEnum BID_SIZE;
    public static final HeatMapParametersEnum ASK_SIZE;
    public static final HeatMapParametersEnum LAST_TRADE_SIZE;
    public static final HeatMapParametersEnum SPREAD;
    public static final HeatMapParametersEnum PERCENT_SPREAD;
    static {
        // Each constant must be appended in ordinal order. Adding one out of sequence would make
        // VALUES positions disagree with ordinals, and valueOf would return the wrong constant.
        CHANGE = new HeatMapParametersEnum("CHANGE", 0);
        BY_NAME.put("CHANGE", CHANGE);
        VALUES.addElement(CHANGE);

        VOLUME = new HeatMapParametersEnum("VOLUME", 1);
        BY_NAME.put("VOLUME", VOLUME);
        VALUES.addElement(VOLUME);

        BID = new HeatMapParametersEnum("BID", 2);
        BY_NAME.put("BID", BID);
        VALUES.addElement(BID);

        ASK = new HeatMapParametersEnum("ASK", 3);
        BY_NAME.put("ASK", ASK);
        VALUES.addElement(ASK);

        OPEN = new HeatMapParametersEnum("OPEN", 4);
        BY_NAME.put("OPEN", OPEN);
        VALUES.addElement(OPEN);

        CLOSE = new HeatMapParametersEnum("CLOSE", 5);
        BY_NAME.put("CLOSE", CLOSE);
        VALUES.addElement(CLOSE);

        LAST = new HeatMapParametersEnum("LAST", 6);
        BY_NAME.put("LAST", LAST);
        VALUES.addElement(LAST);

        BID_SIZE = new HeatMapParametersEnum("BID_SIZE", 7);
        BY_NAME.put("BID_SIZE", BID_SIZE);
        VALUES.addElement(BID_SIZE);

        ASK_SIZE = new HeatMapParametersEnum("ASK_SIZE", 8);
        BY_NAME.put("ASK_SIZE", ASK_SIZE);
        VALUES.addElement(ASK_SIZE);

        LAST_TRADE_SIZE = new HeatMapParametersEnum("LAST_TRADE_SIZE", 9);
        BY_NAME.put("LAST_TRADE_SIZE", LAST_TRADE_SIZE);
        VALUES.addElement(LAST_TRADE_SIZE);

        SPREAD = new HeatMapParametersEnum("SPREAD", 10);
        BY_NAME.put("SPREAD", SPREAD);
        VALUES.addElement(SPREAD);

        PERCENT_SPREAD = new HeatMapParametersEnum("PERCENT_SPREAD", 11);
        BY_NAME.put("PERCENT_SPREAD", PERCENT_SPREAD);
        VALUES.addElement(PERCENT_SPREAD);
    }

    /**
     * Private, so named constants come only from the static block. The public no-argument
     * constructor below creates the unnamed instance that createCopy fills.
     */
    private HeatMapParametersEnum(String a_name, int a_ordinal) {
        super(a_name, a_ordinal);
    }

    public HeatMapParametersEnum() {
    }

    public BaseEnum valueOf(int a_ordinal) {
        // The ordinal is used directly as the Vector index, so valueOf(3) returns ASK. An ordinal
        // outside 0 to 11 makes elementAt throw ArrayIndexOutOfBoundsException.
        HeatMapParametersEnum result = (HeatMapParametersEnum) VALUES.elementAt(a_ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + a_ordinal);
        return result;
    }

    public void readFrom(DataReader reader) throws IOException {
        int protocolVersion = reader.getRegistrySize();
        if (protocolVersion < 49)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        // The class has no fields of its own, so after the version check all state comes from
        // BaseEnum.
        super.readFrom(reader);
    }

    public void writeTo(DataWriter writer) throws IOException {
        int protocolVersion = writer.getRegistrySize();
        if (protocolVersion < 49)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeTo(writer);
    }

    protected void copyInto(HeatMapParametersEnum a_cls) {
        super.copyInto(a_cls);
    }

    protected Object createCopy() {
        // The copy starts from the public constructor and takes its state from copyInto, which
        // only passes through to BaseEnum.
        HeatMapParametersEnum result = new HeatMapParametersEnum();
        copyInto(result);
        return result;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer("HeatMapParametersEnum{");
        buffer.append(super.toString()).append("}");
        return buffer.toString();
    }

}
