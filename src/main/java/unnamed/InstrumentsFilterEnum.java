/*
 * Defines thirteen fixed instrument-type constants with ordinals 0 to 12. The static block
 * registers them by name and by position in two tables, so valueOf can map an ordinal back to the
 * shared constant. readFrom and writeTo only add a protocol version gate of 74 around the base
 * serialization, and createCopy fills a new instance through copyInto.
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

public class InstrumentsFilterEnum extends BaseEnum
    implements Diffable
{
    /**
     * Filled in the static block after every constant has been created; BY_NAME maps each name
     * string to its constant.
     */
    private static final Hashtable BY_NAME = new Hashtable();
    private static final Vector VALUES = new Vector();
    /**
     * Each ordinal must equal the constant's index in VALUES, so a new constant takes the next
     * free ordinal, 13, and is registered last.
     */
    public static final InstrumentsFilterEnum UNDEFINED = new InstrumentsFilterEnum("UNDEFINED", 0);
    public static final InstrumentsFilterEnum FOREX = new InstrumentsFilterEnum("FOREX", 1);
    public static final InstrumentsFilterEnum STOCK = new InstrumentsFilterEnum("STOCK", 2);
    public static final InstrumentsFilterEnum FUTURES = new InstrumentsFilterEnum("FUTURES", 3);
    public static final InstrumentsFilterEnum WARRANT = new InstrumentsFilterEnum("WARRANT", 4);
    public static final InstrumentsFilterEnum OPTION = new InstrumentsFilterEnum("OPTION", 5);
    public static final InstrumentsFilterEnum INDEX = new InstrumentsFilterEnum("INDEX", 6);
    public static final InstrumentsFilterEnum CRYPTO = new InstrumentsFilterEnum("CRYPTO", 7);
    public static final InstrumentsFilterEnum ETF = new InstrumentsFilterEnum("ETF", 8);
    public static final InstrumentsFilterEnum CURRENCY = new InstrumentsFilterEnum("CURRENCY", 9);
    public static final InstrumentsFilterEnum PRODUCT = new InstrumentsFilterEnum("PRODUCT", 10);
    public static final InstrumentsFilterEnum CFD = new InstrumentsFilterEnum("CFD", 11);
    public static final InstrumentsFilterEnum MUTUAL_FUND = new InstrumentsFilterEnum("MUTUAL_FUND", 12);

    static {
        // Registration order must follow the ordinals 0 to 12, since valueOf looks values up by
        // position in VALUES.
        BY_NAME.put("UNDEFINED", UNDEFINED);
        VALUES.addElement(UNDEFINED);
        BY_NAME.put("FOREX", FOREX);
        VALUES.addElement(FOREX);
        BY_NAME.put("STOCK", STOCK);
        VALUES.addElement(STOCK);
        BY_NAME.put("FUTURES", FUTURES);
        VALUES.addElement(FUTURES);
        BY_NAME.put("WARRANT", WARRANT);
        VALUES.addElement(WARRANT);
        BY_NAME.put("OPTION", OPTION);
        VALUES.addElement(OPTION);
        BY_NAME.put("INDEX", INDEX);
        VALUES.addElement(INDEX);
        BY_NAME.put("CRYPTO", CRYPTO);
        VALUES.addElement(CRYPTO);
        BY_NAME.put("ETF", ETF);
        VALUES.addElement(ETF);
        BY_NAME.put("CURRENCY", CURRENCY);
        VALUES.addElement(CURRENCY);
        BY_NAME.put("PRODUCT", PRODUCT);
        VALUES.addElement(PRODUCT);
        BY_NAME.put("CFD", CFD);
        VALUES.addElement(CFD);
        BY_NAME.put("MUTUAL_FUND", MUTUAL_FUND);
        VALUES.addElement(MUTUAL_FUND);
    }

    /**
     * Public no-arg constructor used by createCopy; the new instance is then filled by copyInto.
     */
    public InstrumentsFilterEnum() {
    }

    private InstrumentsFilterEnum(String s, int i) {
        super(s, i);
    }

    /**
     * Looks the ordinal up by position, so valueOf(3) returns FUTURES. For i below 0 or above 12,
     * Vector.elementAt throws ArrayIndexOutOfBoundsException before the null check runs.
     */
    @Override
    public BaseEnum valueOf(int i) {
        Object obj = VALUES.elementAt(i);
        if(obj == null)
            throw new IllegalArgumentException((new StringBuffer()).append("No element with ordinal: ").append(i).toString());
        else
            return (InstrumentsFilterEnum)obj;
    }

    protected void copyTo(InstrumentsFilterEnum paramInstrumentsFilterEnum) {
        super.copyInto(paramInstrumentsFilterEnum);
    }

    @Override
    public void readFrom(DataReader paramDataReader) 
        throws IOException {
        // The only addition to the base read is the gate: protocol versions below 74 are rejected
        // with InvalidObjectException, and writeTo applies the same gate.
        int version = paramDataReader.getRegistrySize();
        if (version < 74)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.readFrom(paramDataReader);
    }

    @Override
    public void writeTo(DataWriter paramDataWriter)
        throws IOException {
        int version = paramDataWriter.getRegistrySize();
        if (version < 74) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        }
        super.writeTo(paramDataWriter);
    }

    @Override
    protected Object createCopy() {
        // The new instance starts without a name or ordinal of its own until copyTo passes this
        // one's state through copyInto.
        InstrumentsFilterEnum instrumentsfilterenum = new InstrumentsFilterEnum();
        copyTo(instrumentsfilterenum);
        return instrumentsfilterenum;
    }

    @Override
    public String toString() {
        return (new StringBuffer()).append("InstrumentsFilterEnum{").append(super.toString()).append("}").toString();
    }
}
