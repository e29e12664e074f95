/*
 * Defines a two-value enumeration, DEFAULT and AT_BEST, built on BaseEnum, with a name index and
 * an ordinal-ordered list kept in static tables. valueOf maps an ordinal back to its shared
 * constant by list position. readFrom and writeTo reject registry sizes below 66 before deferring
 * to BaseEnum. createCopy builds a fresh object through the public no-arg constructor and
 * copyInto.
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

public class MarketType extends BaseEnum implements Diffable {
    /**
     * Declared before the constants so both tables already exist when the static block fills them;
     * Java runs static initializers in source order.
     */
    private static final Hashtable nameIndex = new Hashtable();
    private static final Vector values = new Vector();
    /**
     * Each ordinal must match its position in values, which valueOf indexes directly.
     */
    public static final MarketType DEFAULT = new MarketType("DEFAULT", 0);
    public static final MarketType AT_BEST = new MarketType("AT_BEST", 1);

    static {
        nameIndex.put("DEFAULT", DEFAULT);
        values.addElement(DEFAULT);
        nameIndex.put("AT_BEST", AT_BEST);
        values.addElement(AT_BEST);
    }

    /**
     * Public no-arg constructor used by createCopy, which then fills in name and ordinal through
     * copyInto.
     */
    public MarketType() { }

    private MarketType(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public BaseEnum valueOf(int ordinal) {
        // Looks up by position, so ordinal 1 returns the element at index 1, which is AT_BEST.
        MarketType element = (MarketType) values.elementAt(ordinal);
        if (element == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }

        return element;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int _protocolVersionNumber = in.getRegistrySize();
        if (_protocolVersionNumber < 66) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _protocolVersionNumber);

        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int _protocolVersionNumber = out.getRegistrySize();
        if (_protocolVersionNumber < 66) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _protocolVersionNumber);

        super.writeTo(out);
    }

    protected void copyTo(MarketType target) {
        // BaseEnum.copyInto carries the enum state; this class has no fields of its own to copy.
        super.copyInto(target);
    }

    protected Object createCopy() {
        MarketType target = new MarketType();
        this.copyTo(target);
        return target;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("MarketTypeEnum").append("{");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

}
