/*
 * Declares the parameter keys for event params, each a ParamType with an id string and a number
 * from 1 to 23 without gaps, with UNDEFINED in ParamType holding 0, so a new key takes 24.
 * EventBuilder.addParam stores values under paramType.getName().
 */
package unnamed;

public final class ParamKeys {
    public static final ParamType LOGIN = new ParamType("login", 1);
    public static final ParamType CATEGORY = new ParamType("category", 2);
    public static final ParamType SCREEN = new ParamType("screen", 3);
    public static final ParamType SYMBOL = new ParamType("symbol", 4);
    public static final ParamType INDICATOR_QUERY = new ParamType("indicator_query", 5);
    /**
     * The ids "indicator_selected" and "instrument_selected" also appear as event ids in
     * EventTypes, but these are separate ParamType objects.
     */
    public static final ParamType INDICATOR_SELECTED = new ParamType("indicator_selected", 6);
    public static final ParamType INSTRUMENTS_SYMBOLS_LIST = new ParamType("instruments_symbols_list", 7);
    public static final ParamType INSTRUMENT_QUERY = new ParamType("instrument_query", 8);
    public static final ParamType INSTRUMENT_SELECTED = new ParamType("instrument_selected", 9);
    public static final ParamType CHART_TYPE = new ParamType("chart_type", 10);
    public static final ParamType CHART_PERIOD = new ParamType("chart_period", 11);
    public static final ParamType DOMAIN = new ParamType("domain", 12);
    public static final ParamType ELEMENT = new ParamType("element", 13);
    public static final ParamType PURCHASE = new ParamType("purchase", 14);
    public static final ParamType PARENT_SCREEN = new ParamType("parent_screen", 15);
    public static final ParamType ORDER_ACTION = new ParamType("order_action", 16);
    public static final ParamType ALERTS_ACTION = new ParamType("alerts_action", 17);
    public static final ParamType WATCHLIST_NAME = new ParamType("watchlist_name", 18);
    public static final ParamType WATCHLIST_NEW_NAME = new ParamType("watchlist_new_name", 19);

    public static final ParamType VALUE = new ParamType("value", 20);
    public static final ParamType OLD = new ParamType("old", 21);
    /**
     * Its id is "new", the only id here that differs from the lower-cased constant name.
     */
    public static final ParamType NEW_VALUE = new ParamType("new", 22);
    public static final ParamType EMAIL = new ParamType("email", 23);
}
