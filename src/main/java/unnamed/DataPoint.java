/*
 * Presents a chart and a market quote as a ChartDataSource with LIVE aggregation; price, direction
 * and fraction digits all come from the quote's last trade. setQuote must run before those
 * getters, and getChart returns null until setOwner runs.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

public class DataPoint implements ChartDataSource {

    private Chart owner;
    private MarketQuote quote;

    public void setOwner(final Chart plot) {
        owner = plot;
    }

    public void setQuote(final MarketQuote quote) {
        this.quote = quote;
    }

    @Override
    public Chart getChart() {
        return owner;
    }

    @Override
    public CandleAggregation getAggregation() {
        return CandleAggregation.LIVE;
    }

    @Override
    public double getPrice() {
        return DecimalValue.toDouble(quote.getLast());
    }

    @Override
    public int getDirection() {
        return quote.getLastDirection();
    }

    @Override
    public int getFractionDigits() {
        return quote.getInstrument().getPrecision();
    }
}
