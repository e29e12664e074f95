/*
 * Defines fourteen chart-type constants with consecutive ordinals 0 to 13. Each is registered
 * twice when the class loads: under its name in BY_NAME for fromCode, and at its ordinal position
 * in VALUES for valueOf. DEFAULT and DEFAULT_RANGE are extra references to CANDLES, not further
 * constants. Reading, writing and copying all go through BaseEnum. createCopy relies on the public
 * no-argument constructor to get an empty instance to copy into.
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
 * Chart type. BAR, OPEN_INTEREST, CANDLES, LINE and RANGE come with protocol version 1, three more
 * with 13 and six with 32. Constants whose name no caller gives keep their ProtocolCodes letter.
 */
public class ScaleEvent extends BaseEnum implements Diffable {
    /**
     * Name-to-constant lookup for fromCode; Hashtable does not accept null keys, so fromCode(null)
     * throws NullPointerException instead of returning null.
     */
    private static final Hashtable BY_NAME = new Hashtable();
    /**
     * Constants are appended in ordinal order, so each element's position equals its ordinal,
     * which valueOf relies on.
     */
    private static final Vector VALUES = new Vector();

    public static final ScaleEvent b;
    public static final ScaleEvent c;
    public static final ScaleEvent d;
    public static final ScaleEvent e;
    public static final ScaleEvent BAR;
    public static final ScaleEvent g;
    public static final ScaleEvent h;
    public static final ScaleEvent OPEN_INTEREST;
    public static final ScaleEvent CANDLES;
    public static final ScaleEvent k;
    public static final ScaleEvent LINE;
    public static final ScaleEvent m;
    public static final ScaleEvent RANGE;
    public static final ScaleEvent o;
    public static final ScaleEvent DEFAULT;
    public static final ScaleEvent DEFAULT_RANGE;

    static {
        // Each constant goes into both tables right after it is created. A new constant must take
        // the next ordinal, 14, and be appended in that order, or VALUES positions and ordinals
        // drift apart.
        BY_NAME.put("b", b = new ScaleEvent("b", 0));
        VALUES.addElement(b);
        BY_NAME.put("c", c = new ScaleEvent("c", 1));
        VALUES.addElement(c);
        BY_NAME.put("d", d = new ScaleEvent("d", 2));
        VALUES.addElement(d);
        BY_NAME.put("e", e = new ScaleEvent("e", 3));
        VALUES.addElement(e);
        BY_NAME.put("BAR", BAR = new ScaleEvent("BAR", 4));
        VALUES.addElement(BAR);
        BY_NAME.put("g", g = new ScaleEvent("g", 5));
        VALUES.addElement(g);
        BY_NAME.put("h", h = new ScaleEvent("h", 6));
        VALUES.addElement(h);
        BY_NAME.put("OPEN_INTEREST", OPEN_INTEREST = new ScaleEvent("OPEN_INTEREST", 7));
        VALUES.addElement(OPEN_INTEREST);
        BY_NAME.put("CANDLES", CANDLES = new ScaleEvent("CANDLES", 8));
        VALUES.addElement(CANDLES);
        BY_NAME.put("k", k = new ScaleEvent("k", 9));
        VALUES.addElement(k);
        BY_NAME.put("LINE", LINE = new ScaleEvent("LINE", 10));
        VALUES.addElement(LINE);
        BY_NAME.put("m", m = new ScaleEvent("m", 11));
        VALUES.addElement(m);
        BY_NAME.put("RANGE", RANGE = new ScaleEvent("RANGE", 12));
        VALUES.addElement(RANGE);
        BY_NAME.put("o", o = new ScaleEvent("o", 13));
        VALUES.addElement(o);
        // Both are the CANDLES object itself, so DEFAULT == CANDLES holds and neither name is
        // known to fromCode.
        DEFAULT = CANDLES;
        DEFAULT_RANGE = CANDLES;
    }

    public ScaleEvent() {}

    /**
     * Chart types carry no period of their own: count and unit are 0, so StudyTemplate labels a
     * type by its range or open-interest label, else by its name.
     */
    public int getCount() {
        return 0;
    }

    public int getUnit() {
        return 0;
    }

    private ScaleEvent(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Looks a constant up by its name; an unknown name gives null.
     */
    public static ScaleEvent fromCode(String code) {
        // Exact, case-sensitive match: fromCode("CANDLES") gives the constant with ordinal 8,
        // while fromCode("candles") gives null.
        return (ScaleEvent) BY_NAME.get(code);
    }

    @Override
    public BaseEnum valueOf(int ordinal) {
        // Indexes VALUES by ordinal, so valueOf(12) returns RANGE.
        ScaleEvent result = (ScaleEvent) VALUES.elementAt(ordinal);
        if (result == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        super.readFrom(reader);
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        super.writeTo(writer);
    }

    @Override
    protected Object createCopy() {
        // The copy is a new object passed to copyInto, so comparing it with == against a shared
        // constant such as CANDLES gives false.
        ScaleEvent copy = new ScaleEvent();
        copyInto(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "ScaleEvent{" + super.toString() + "}";
    }
}
