/*
 * Uses the last timestamp when the instrument shows last by default, otherwise the bid timestamp.
 */
package unnamed;

public class InstrumentBalanceCalculator implements Balance {
    @Override
    public long calculate(MarketQuote quote) {
        return quote.getInstrument().isShowLastAsDefault() ? quote.getLastTimestamp() : quote.getBidTimestamp();
    }
}
