/*
 * Lists 40 market data fields as BaseEnum constants with ordinals 0 to 39. They cover quote,
 * trade, summary, greeks, underlying, profile and calculated values, and MarketOperand uses one of
 * them to say which value it refers to. Each constant's static block appends it to a list, and
 * valueOf reads that list by position, so the order of the blocks defines the ordinal mapping.
 * Reading and writing are passed to BaseEnum only when getRegistrySize reports 67 or more. The
 * copy and toString methods follow the same pattern as the operator enums in this package.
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

public class MarketField extends BaseEnum implements Diffable {

    public MarketField() {}


    private MarketField(String name, int ordinal) {
        super(name, ordinal);
    }

    // Enum values store
    private static final Hashtable nameMap = new Hashtable();
    /**
     * These two stores must come before the first constant, because static initializers and static
     * blocks run top to bottom; moving them lower would make the first static block fail and class
     * loading abort.
     */
    private static final Vector valuesList = new Vector();

    @Override
    public BaseEnum valueOf(int ordinal) {
        // Uses the list index as the ordinal, so the only valid range is 0 to 39. valueOf(13)
        // returns GREEKS_DELTA because exactly 13 blocks append before its own.
        MarketField field = (MarketField)valuesList.elementAt(ordinal);
        if (field == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return field;
    }

    /**
     * Ordinals 0 to 3 are the quote group. Each ordinal passed to the constructor must equal the
     * position its block appends at; if a constant were inserted here without renumbering the
     * rest, valueOf would return the wrong neighbour for every later ordinal.
     */
    public static final MarketField QUOTE_BID_PRICE = new MarketField("QUOTE_BID_PRICE", 0);

    static {
        nameMap.put("QUOTE_BID_PRICE", QUOTE_BID_PRICE);
        valuesList.addElement(QUOTE_BID_PRICE);
    }


    /**
     * MarketOperand uses this constant as its default record field, so it must stay in the set.
     */
    public static final MarketField QUOTE_ASK_PRICE = new MarketField("QUOTE_ASK_PRICE", 1);

    static {
        nameMap.put("QUOTE_ASK_PRICE", QUOTE_ASK_PRICE);
        valuesList.addElement(QUOTE_ASK_PRICE);
    }


    public static final MarketField QUOTE_BID_SIZE = new MarketField("QUOTE_BID_SIZE", 2);

    static {
        nameMap.put("QUOTE_BID_SIZE", QUOTE_BID_SIZE);
        valuesList.addElement(QUOTE_BID_SIZE);
    }


    public static final MarketField QUOTE_ASK_SIZE = new MarketField("QUOTE_ASK_SIZE", 3);

    static {
        nameMap.put("QUOTE_ASK_SIZE", QUOTE_ASK_SIZE);
        valuesList.addElement(QUOTE_ASK_SIZE);
    }


    /**
     * Ordinals 4 and 5 are the trade group.
     */
    public static final MarketField TRADE_PRICE = new MarketField("TRADE_PRICE", 4);

    static {
        nameMap.put("TRADE_PRICE", TRADE_PRICE);
        valuesList.addElement(TRADE_PRICE);
    }


    public static final MarketField TRADE_DAY_VOLUME = new MarketField("TRADE_DAY_VOLUME", 5);

    static {
        nameMap.put("TRADE_DAY_VOLUME", TRADE_DAY_VOLUME);
        valuesList.addElement(TRADE_DAY_VOLUME);
    }


    /**
     * Ordinals 6 to 11 are the summary group, which continues straight on from the trade ordinals
     * without a gap.
     */
    public static final MarketField SUMMARY_DAY_OPEN_PRICE = new MarketField("SUMMARY_DAY_OPEN_PRICE", 6);

    static {
        nameMap.put("SUMMARY_DAY_OPEN_PRICE", SUMMARY_DAY_OPEN_PRICE);
        valuesList.addElement(SUMMARY_DAY_OPEN_PRICE);
    }


    public static final MarketField SUMMARY_DAY_HIGH_PRICE = new MarketField("SUMMARY_DAY_HIGH_PRICE", 7);

    static {
        nameMap.put("SUMMARY_DAY_HIGH_PRICE", SUMMARY_DAY_HIGH_PRICE);
        valuesList.addElement(SUMMARY_DAY_HIGH_PRICE);
    }


    public static final MarketField SUMMARY_DAY_LOW_PRICE = new MarketField("SUMMARY_DAY_LOW_PRICE", 8);

    static {
        nameMap.put("SUMMARY_DAY_LOW_PRICE", SUMMARY_DAY_LOW_PRICE);
        valuesList.addElement(SUMMARY_DAY_LOW_PRICE);
    }


    public static final MarketField SUMMARY_DAY_CLOSE_PRICE = new MarketField("SUMMARY_DAY_CLOSE_PRICE", 9);

    static {
        nameMap.put("SUMMARY_DAY_CLOSE_PRICE", SUMMARY_DAY_CLOSE_PRICE);
        valuesList.addElement(SUMMARY_DAY_CLOSE_PRICE);
    }


    public static final MarketField SUMMARY_PREV_DAY_CLOSE_PRICE = new MarketField("SUMMARY_PREV_DAY_CLOSE_PRICE", 10);

    static {
        nameMap.put("SUMMARY_PREV_DAY_CLOSE_PRICE", SUMMARY_PREV_DAY_CLOSE_PRICE);
        valuesList.addElement(SUMMARY_PREV_DAY_CLOSE_PRICE);
    }


    public static final MarketField SUMMARY_OPEN_INTEREST = new MarketField("SUMMARY_OPEN_INTEREST", 11);

    static {
        nameMap.put("SUMMARY_OPEN_INTEREST", SUMMARY_OPEN_INTEREST);
        valuesList.addElement(SUMMARY_OPEN_INTEREST);
    }


    /**
     * Ordinals 12 to 17 are the greeks group, in the order volatility, delta, gamma, theta, rho,
     * vega.
     */
    public static final MarketField GREEKS_VOLATILITY = new MarketField("GREEKS_VOLATILITY", 12);

    static {
        nameMap.put("GREEKS_VOLATILITY", GREEKS_VOLATILITY);
        valuesList.addElement(GREEKS_VOLATILITY);
    }


    public static final MarketField GREEKS_DELTA = new MarketField("GREEKS_DELTA", 13);

    static {
        nameMap.put("GREEKS_DELTA", GREEKS_DELTA);
        valuesList.addElement(GREEKS_DELTA);
    }


    public static final MarketField GREEKS_GAMMA = new MarketField("GREEKS_GAMMA", 14);

    static {
        nameMap.put("GREEKS_GAMMA", GREEKS_GAMMA);
        valuesList.addElement(GREEKS_GAMMA);
    }


    public static final MarketField GREEKS_THETA = new MarketField("GREEKS_THETA", 15);

    static {
        nameMap.put("GREEKS_THETA", GREEKS_THETA);
        valuesList.addElement(GREEKS_THETA);
    }


    public static final MarketField GREEKS_RHO = new MarketField("GREEKS_RHO", 16);

    static {
        nameMap.put("GREEKS_RHO", GREEKS_RHO);
        valuesList.addElement(GREEKS_RHO);
    }


    public static final MarketField GREEKS_VEGA = new MarketField("GREEKS_VEGA", 17);

    static {
        nameMap.put("GREEKS_VEGA", GREEKS_VEGA);
        valuesList.addElement(GREEKS_VEGA);
    }


    /**
     * Ordinals 18 to 21 are the underlying group.
     */
    public static final MarketField UNDERLYING_VOLATILITY = new MarketField("UNDERLYING_VOLATILITY", 18);

    static {
        nameMap.put("UNDERLYING_VOLATILITY", UNDERLYING_VOLATILITY);
        valuesList.addElement(UNDERLYING_VOLATILITY);
    }


    public static final MarketField UNDERLYING_FRONT_VOLATILITY = new MarketField("UNDERLYING_FRONT_VOLATILITY", 19);

    static {
        nameMap.put("UNDERLYING_FRONT_VOLATILITY", UNDERLYING_FRONT_VOLATILITY);
        valuesList.addElement(UNDERLYING_FRONT_VOLATILITY);
    }


    public static final MarketField UNDERLYING_BACK_VOLATILITY = new MarketField("UNDERLYING_BACK_VOLATILITY", 20);

    static {
        nameMap.put("UNDERLYING_BACK_VOLATILITY", UNDERLYING_BACK_VOLATILITY);
        valuesList.addElement(UNDERLYING_BACK_VOLATILITY);
    }


    public static final MarketField UNDERLYING_PUT_CALL_RATIO = new MarketField("UNDERLYING_PUT_CALL_RATIO", 21);

    static {
        nameMap.put("UNDERLYING_PUT_CALL_RATIO", UNDERLYING_PUT_CALL_RATIO);
        valuesList.addElement(UNDERLYING_PUT_CALL_RATIO);
    }


    /**
     * Ordinal 22 is the only profile constant.
     */
    public static final MarketField PROFILE_DESCRIPTION = new MarketField("PROFILE_DESCRIPTION", 22);

    static {
        nameMap.put("PROFILE_DESCRIPTION", PROFILE_DESCRIPTION);
        valuesList.addElement(PROFILE_DESCRIPTION);
    }


    /**
     * The calculated group runs from here to ordinal 39, which makes it the largest block of
     * constants. A new constant is safest added after the last one with the next ordinal, 40, so
     * that no existing ordinal moves.
     */
    public static final MarketField CALC_LOT_SIZE = new MarketField("CALC_LOT_SIZE", 23);

    static {
        nameMap.put("CALC_LOT_SIZE", CALC_LOT_SIZE);
        valuesList.addElement(CALC_LOT_SIZE);
    }


    public static final MarketField CALC_CHANGE = new MarketField("CALC_CHANGE", 24);

    static {
        nameMap.put("CALC_CHANGE", CALC_CHANGE);
        valuesList.addElement(CALC_CHANGE);
    }


    public static final MarketField CALC_CHANGE_PERCENT = new MarketField("CALC_CHANGE_PERCENT", 25);

    static {
        nameMap.put("CALC_CHANGE_PERCENT", CALC_CHANGE_PERCENT);
        valuesList.addElement(CALC_CHANGE_PERCENT);
    }


    public static final MarketField CALC_LAST_CHANGE = new MarketField("CALC_LAST_CHANGE", 26);

    static {
        nameMap.put("CALC_LAST_CHANGE", CALC_LAST_CHANGE);
        valuesList.addElement(CALC_LAST_CHANGE);
    }


    public static final MarketField CALC_LAST_CHANGE_PERCENT = new MarketField("CALC_LAST_CHANGE_PERCENT", 27);

    static {
        nameMap.put("CALC_LAST_CHANGE_PERCENT", CALC_LAST_CHANGE_PERCENT);
        valuesList.addElement(CALC_LAST_CHANGE_PERCENT);
    }


    public static final MarketField CALC_CHANGE_SINCE_OPEN = new MarketField("CALC_CHANGE_SINCE_OPEN", 28);

    static {
        nameMap.put("CALC_CHANGE_SINCE_OPEN", CALC_CHANGE_SINCE_OPEN);
        valuesList.addElement(CALC_CHANGE_SINCE_OPEN);
    }


    public static final MarketField CALC_GAP = new MarketField("CALC_GAP", 29);

    static {
        nameMap.put("CALC_GAP", CALC_GAP);
        valuesList.addElement(CALC_GAP);
    }


    public static final MarketField CALC_GAP_PERCENT = new MarketField("CALC_GAP_PERCENT", 30);

    static {
        nameMap.put("CALC_GAP_PERCENT", CALC_GAP_PERCENT);
        valuesList.addElement(CALC_GAP_PERCENT);
    }


    public static final MarketField CALC_MARK = new MarketField("CALC_MARK", 31);

    static {
        nameMap.put("CALC_MARK", CALC_MARK);
        valuesList.addElement(CALC_MARK);
    }


    public static final MarketField CALC_MARK_CHANGE = new MarketField("CALC_MARK_CHANGE", 32);

    static {
        nameMap.put("CALC_MARK_CHANGE", CALC_MARK_CHANGE);
        valuesList.addElement(CALC_MARK_CHANGE);
    }


    public static final MarketField CALC_MARK_CHANGE_PERCENT = new MarketField("CALC_MARK_CHANGE_PERCENT", 33);

    static {
        nameMap.put("CALC_MARK_CHANGE_PERCENT", CALC_MARK_CHANGE_PERCENT);
        valuesList.addElement(CALC_MARK_CHANGE_PERCENT);
    }


    public static final MarketField CALC_MID = new MarketField("CALC_MID", 34);

    static {
        nameMap.put("CALC_MID", CALC_MID);
        valuesList.addElement(CALC_MID);
    }


    public static final MarketField CALC_MID_CHANGE = new MarketField("CALC_MID_CHANGE", 35);

    static {
        nameMap.put("CALC_MID_CHANGE", CALC_MID_CHANGE);
        valuesList.addElement(CALC_MID_CHANGE);
    }


    public static final MarketField CALC_MID_CHANGE_PERCENT = new MarketField("CALC_MID_CHANGE_PERCENT", 36);

    static {
        nameMap.put("CALC_MID_CHANGE_PERCENT", CALC_MID_CHANGE_PERCENT);
        valuesList.addElement(CALC_MID_CHANGE_PERCENT);
    }


    public static final MarketField CALC_SPREAD = new MarketField("CALC_SPREAD", 37);

    static {
        nameMap.put("CALC_SPREAD", CALC_SPREAD);
        valuesList.addElement(CALC_SPREAD);
    }


    public static final MarketField CALC_SPREAD_PERCENT = new MarketField("CALC_SPREAD_PERCENT", 38);

    static {
        nameMap.put("CALC_SPREAD_PERCENT", CALC_SPREAD_PERCENT);
        valuesList.addElement(CALC_SPREAD_PERCENT);
    }


    /**
     * This is the last constant, so the list holds 40 entries once class initialization finishes,
     * and ordinal 39 is the highest that valueOf accepts.
     */
    public static final MarketField CALC_DAY_RANGE = new MarketField("CALC_DAY_RANGE", 39);

    static {
        nameMap.put("CALC_DAY_RANGE", CALC_DAY_RANGE);
        valuesList.addElement(CALC_DAY_RANGE);
    }


    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // Below a registry size of 67, reading fails with InvalidObjectException before BaseEnum
        // reads anything.
        if (version < 67)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        // Writing applies the same limit, so both sides of a stream agree on whether this type can
        // travel.
        if (version < 67)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(out);
    }

    protected void copyInto(MarketField to) {
        super.copyInto(to);
    }

    @Override
    protected Object createCopy() {
        // The copy is a fresh instance filled by BaseEnum.copyInto. It is not one of the shared
        // constants, so any comparison with them should use equals rather than ==.
        MarketField ret = new MarketField();
        copyInto(ret);
        return ret;
    }

    @Override
    public String toString() {
        // Wraps BaseEnum's text in a MarketFieldEnum label so log output shows which enum a value
        // belongs to.
        return "MarketFieldEnum{" + super.toString() +  "}";
    }
}
