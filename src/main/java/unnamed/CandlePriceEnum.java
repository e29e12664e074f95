/*
 * Defines a fixed set of five candle price kinds as instances built once in the static
 * initializer. Each instance is registered by name in a hashtable and by position in a vector.
 * valueOf maps an ordinal back to its instance through that vector. Serialization defers to
 * BaseEnum after rejecting protocol versions below 66.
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

public class CandlePriceEnum extends BaseEnum implements Diffable {
    /**
     * Maps each constant's name to its instance. It is filled only by the static initializer.
     */
    private static final Hashtable valuesByName = new Hashtable();
    /**
     * Holds the constants in id order. valueOf relies on each constant's vector position equalling
     * the id given to its constructor, 0 through 4.
     */
    private static final Vector values = new Vector();

    public static final CandlePriceEnum LAST;
    public static final CandlePriceEnum BID;
    public static final CandlePriceEnum ASK;
    public static final CandlePriceEnum MARK;
    public static final CandlePriceEnum SETTLEMENT;

    /**
     * The public no-argument constructor gives createCopy an empty instance, which copyInto then
     * fills from the source.
     */
    public CandlePriceEnum() {
    }

    private CandlePriceEnum(String name, int id) {
        super(name, id);
    }

    @Override
    public BaseEnum valueOf(int ordinal) {
        // Looks up the constant by position, so valueOf(2) returns ASK. An ordinal outside 0..4
        // makes Vector.elementAt throw ArrayIndexOutOfBoundsException before the null check runs.
        final CandlePriceEnum result = (CandlePriceEnum) values.elementAt(ordinal);
        if (result == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    protected void copyInto(CandlePriceEnum to) {
        super.copyInto(to);
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // The reader's registry size serves as the protocol version. Versions below 66 cannot
        // carry this type, so they fail before any base data is read.
        int version = in.getRegistrySize();
        if (version < 66) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        // Uses the same version gate as readFrom, so both directions accept exactly the same
        // protocol versions.
        int version = out.getRegistrySize();
        if (version < 66) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(out);
    }

    @Override
    protected Object createCopy() {
        final CandlePriceEnum copy = new CandlePriceEnum();
        copyInto(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "CandlePriceEnum{" +
            super.toString() +
        "}";
    }

    static {
        // Creation order must match the ids. Each constant is added to the vector right after it
        // is built, so its index equals its id.
        LAST = new CandlePriceEnum("LAST", 0);
        valuesByName.put("LAST", LAST);
        values.addElement(LAST);
        BID = new CandlePriceEnum("BID", 1);
        valuesByName.put("BID", BID);
        values.addElement(BID);
        ASK = new CandlePriceEnum("ASK", 2);
        valuesByName.put("ASK", ASK);
        values.addElement(ASK);
        MARK = new CandlePriceEnum("MARK", 3);
        valuesByName.put("MARK", MARK);
        values.addElement(MARK);
        SETTLEMENT = new CandlePriceEnum("SETTLEMENT", 4);
        valuesByName.put("SETTLEMENT", SETTLEMENT);
        values.addElement(SETTLEMENT);
    }
}
