/*
 * Diff rules for time and sales records. getKey identifies a trade by its identifier as a string,
 * and compare orders trades by timestamp, breaking ties by sequence.
 */
package unnamed;

/**
 * Orders trades by timestamp, then sequence; keyed by identifier.
 */
public class TradeComparator implements DiffComparator {

    @Override
    public String getKey(Object msg) {
        return "" + ((TimeAndSaleTO) msg).getIdentifier();
    }

    @Override
    public int compare(Object msg1, Object msg2) {
        return compareByTimestamp((TimeAndSaleTO) msg1, (TimeAndSaleTO) msg2);
    }

    /**
     * Example: timestamps 1000 and 1000 fall through to the sequence, so sequences 3 and 5 give
     * -1; timestamps 900 and 1000 give -1 without looking at the sequence.
     */
    private int compareByTimestamp(TimeAndSaleTO trade1, TimeAndSaleTO trade2) {
        // Explicit comparisons avoid the overflow that subtracting long values could cause.
        return trade1.getTimestamp() < trade2.getTimestamp() ? -1 : trade1.getTimestamp() > trade2.getTimestamp() ? 1
                : compareBySequence(trade1, trade2);
    }

    private int compareBySequence(TimeAndSaleTO trade1, TimeAndSaleTO trade2) {
        return trade1.getSequence() < trade2.getSequence() ? -1 : trade1.getSequence() > trade2.getSequence() ? 1 : 0;
    }

    @Override
    public boolean contentsEqual(Object o1, Object o2) { return false; }
}
