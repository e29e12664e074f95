/*
 * A closed set of fourteen chart periods in the BaseEnum style. A static block builds each
 * constant once, indexes it by name in BY_NAME and by position in VALUES, and DURATIONS maps each
 * ordinal to its length in seconds. fromCode and getCode round-trip through the name, and valueOf
 * goes through the ordinal. Serialization, copying and most of toString are left to BaseEnum. The
 * public no-argument constructor serves createCopy, which then fills the new instance through
 * copyTo.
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
 * Candle period of a chart. Ordinals follow the order of the constants behind ProtocolCodes'
 * registrations (each group of codes is sorted by name); DEFAULT is DAY, the period charts
 * start with (IndicatorParams.DEFAULT_PERIOD). The code kept in study settings is the name.
 */
public class CandleAggregation extends BaseEnum implements Diffable {
    /**
     * Lookup table for fromCode, keyed by the exact upper-case name. Hashtable rejects a null key,
     * so fromCode(null) throws NullPointerException.
     */
    private static final Hashtable BY_NAME = new Hashtable();
    /**
     * A constant's position in this vector equals its ordinal, because the constants are added in
     * ordinal order from 0 to 13; valueOf depends on that.
     */
    private static final Vector VALUES = new Vector();

    public static final CandleAggregation LIVE;
    public static final CandleAggregation MIN_1;
    public static final CandleAggregation MIN_5;
    public static final CandleAggregation MIN_10;
    public static final CandleAggregation MIN_15;
    public static final CandleAggregation MIN_30;
    public static final CandleAggregation HOUR_1;
    public static final CandleAggregation HOUR_2;
    public static final CandleAggregation HOUR_4;
    public static final CandleAggregation HOUR_8;
    public static final CandleAggregation DAY;
    public static final CandleAggregation WEEK;
    public static final CandleAggregation MONTH;
    public static final CandleAggregation HOUR_12;
    /**
     * An alias for DAY rather than a separate entry. It is in neither BY_NAME nor VALUES, so
     * fromCode("DEFAULT") returns null and DEFAULT.getCode() is "DAY".
     */
    public static final CandleAggregation DEFAULT;

    static {
        // Each constant must be added to both tables in ordinal order. A new one must take the
        // next ordinal and get a matching DURATIONS entry at that index.
        BY_NAME.put("LIVE", LIVE = new CandleAggregation("LIVE", 0));
        VALUES.addElement(LIVE);

        BY_NAME.put("MIN_1", MIN_1 = new CandleAggregation("MIN_1", 1));
        VALUES.addElement(MIN_1);

        BY_NAME.put("MIN_5", MIN_5 = new CandleAggregation("MIN_5", 2));
        VALUES.addElement(MIN_5);

        BY_NAME.put("MIN_10", MIN_10 = new CandleAggregation("MIN_10", 3));
        VALUES.addElement(MIN_10);

        BY_NAME.put("MIN_15", MIN_15 = new CandleAggregation("MIN_15", 4));
        VALUES.addElement(MIN_15);

        BY_NAME.put("MIN_30", MIN_30 = new CandleAggregation("MIN_30", 5));
        VALUES.addElement(MIN_30);

        BY_NAME.put("HOUR_1", HOUR_1 = new CandleAggregation("HOUR_1", 6));
        VALUES.addElement(HOUR_1);

        BY_NAME.put("HOUR_2", HOUR_2 = new CandleAggregation("HOUR_2", 7));
        VALUES.addElement(HOUR_2);

        BY_NAME.put("HOUR_4", HOUR_4 = new CandleAggregation("HOUR_4", 8));
        VALUES.addElement(HOUR_4);

        BY_NAME.put("HOUR_8", HOUR_8 = new CandleAggregation("HOUR_8", 9));
        VALUES.addElement(HOUR_8);

        BY_NAME.put("DAY", DAY = new CandleAggregation("DAY", 10));
        VALUES.addElement(DAY);

        BY_NAME.put("WEEK", WEEK = new CandleAggregation("WEEK", 11));
        VALUES.addElement(WEEK);

        BY_NAME.put("MONTH", MONTH = new CandleAggregation("MONTH", 12));
        VALUES.addElement(MONTH);

        // HOUR_12 comes last with ordinal 13, even though its length falls between HOUR_8 and DAY,
        // so ordinal order is not duration order.
        BY_NAME.put("HOUR_12", HOUR_12 = new CandleAggregation("HOUR_12", 13));
        VALUES.addElement(HOUR_12);

        DEFAULT = DAY;
    }

    public CandleAggregation() {}

    private CandleAggregation(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Names are matched exactly: fromCode("DAY") is DAY, while fromCode("day") or any unknown code
     * returns null.
     */
    public static CandleAggregation fromCode(String code) {
        return (CandleAggregation) BY_NAME.get(code);
    }

    public String getCode() {
        return getName();
    }

    /** Seconds per candle, by ordinal; LIVE (ticks) counts as one second, MONTH as 30 days. */
    private static final int[] DURATIONS = { 1, 60, 300, 600, 900, 1800, 3600, 7200, 14400, 28800, 86400, 604800, 2592000, 43200 };

    /** The length of one candle in seconds, the unit of chart timestamps. */
    public int getDuration() {
        // Indexes DURATIONS by ordinal: DAY has ordinal 10 and gives 86400, and HOUR_12 has
        // ordinal 13 and gives 43200 (12 × 3600).
        return DURATIONS[getOrdinal()];
    }

    @Override
    public BaseEnum valueOf(int ordinal) {
        // Looks up by position in VALUES, so DAY.valueOf(12) is MONTH. An ordinal outside 0 to 13
        // makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
        CandleAggregation result = (CandleAggregation) VALUES.elementAt(ordinal);
        if (result == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    @Override
    public void readFrom(DataReader rd) throws IOException {
        super.readFrom(rd);
    }

    @Override
    public void writeTo(DataWriter wr) throws IOException {
        super.writeTo(wr);
    }

    protected void copyTo(CandleAggregation impl) {
        super.copyInto(impl);
    }

    @Override
    protected Object createCopy() {
        // Always a new object, so a copy is never == to DAY or any other shared constant.
        CandleAggregation impl = new CandleAggregation();
        copyTo(impl);
        return impl;
    }

    @Override
    public String toString() {
        // Wraps BaseEnum's text as CandleAggregation{...}.
        StringBuffer buf = new StringBuffer();
        buf.append("CandleAggregation").append("{");
        buf.append(super.toString());
        buf.append("}");
        return buf.toString();
    }
}
