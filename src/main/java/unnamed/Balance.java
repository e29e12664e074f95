/*
 * Computes a long from a market quote; getValue just returns calculate's result.
 */
package unnamed;

public interface Balance {
    long calculate(MarketQuote quote);

    default long getValue(MarketQuote quote) {
        return calculate(quote);
    }
}
