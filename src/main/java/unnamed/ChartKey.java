/*
 * A value key. Two keys are equal when both symbol and candle price match, and nulls count as
 * matching. hashCode uses the same two fields, so the key works in hash maps and sets.
 */
package unnamed;

import java.util.Objects;

/**
 * Looks up the chart of one symbol for one candle price.
 */
public final class ChartKey {

    private final String symbol;
    private final CandlePriceEnum candlePrice;

    public ChartKey(String symbol, CandlePriceEnum candlePrice) {
        this.symbol = symbol;
        this.candlePrice = candlePrice;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false.
        if (!(o instanceof ChartKey)) {
            return false;
        }
        ChartKey other = (ChartKey) o;
        return Objects.equals(symbol, other.symbol) && Objects.equals(candlePrice, other.candlePrice);
    }

    @Override
    public int hashCode() {
        return Objects.hash(symbol, candlePrice);
    }
}
