/*
 * Gathers ten shared ValueType instances, numbered 1 to 10 in declaration order, each carrying its
 * own field name as its string. The private constructor keeps the class from being instantiated,
 * so it serves only as a holder for these constants.
 */
package unnamed;

/**
 * Screen elements (tabs) named in analytics events; each pairs its name with a distinct number.
 */
public final class ScreenElements {
    /**
     * Numbering starts at 1; a further element should take 11 so the numbers stay distinct.
     */
    public static final ValueType ELEMENT_MARKET_INFO = new ValueType("ELEMENT_MARKET_INFO", 1);
    public static final ValueType ELEMENT_MARKET_DEPTH = new ValueType("ELEMENT_MARKET_DEPTH", 2);
    public static final ValueType ELEMENT_MARKET_DEPTH_SINGLE = new ValueType("ELEMENT_MARKET_DEPTH_SINGLE", 3);
    public static final ValueType ELEMENT_FUNDAMENTALS = new ValueType("ELEMENT_FUNDAMENTALS", 4);
    public static final ValueType ELEMENT_PRICE_AGGREGATION = new ValueType("ELEMENT_PRICE_AGGREGATION", 5);
    public static final ValueType ELEMENT_COUNTERPARTY_AGGREGATION = new ValueType("ELEMENT_COUNTERPARTY_AGGREGATION", 6);
    public static final ValueType ELEMENT_CUSTODY_AGGREGATION = new ValueType("ELEMENT_CUSTODY_AGGREGATION", 7);
    public static final ValueType ELEMENT_NEWS = new ValueType("ELEMENT_NEWS", 8);
    public static final ValueType ELEMENT_COMMENTS = new ValueType("ELEMENT_COMMENTS", 9);
    public static final ValueType ELEMENT_TIME_AND_SALES = new ValueType("ELEMENT_TIME_AND_SALES", 10);

    private ScreenElements() {
    }
}
