/*
 * Adapts a SymbolDetailsResult to the ChartData interface. Per-point accessors read one column of
 * the source chart at the given index. Quote-based values pick the last, ask or bid figure
 * according to the source's candle price setting. Study series are wrapped lazily and cached per
 * index, and setSource swaps the source and starts a fresh, empty cache sized to the new study
 * count.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

public class ChartModel implements ChartData {

    /**
     * One slot per study, filled on first request; it stays null until setSource runs, so
     * getSeries needs setSource to have been called first.
     */
    private Series[] seriesCache;
    private SymbolDetailsResult source = SymbolDetailsResult.instance;

    public void setSource(final SymbolDetailsResult result) {
        source = result;
        // Reallocating drops series built from the previous source's chart, so later lookups are
        // rebuilt from the new one.
        seriesCache = new Series[getSeriesCount()];
    }

    @Override
    public int getPointCount() {
        return source.getChart().getPointCount();
    }

    @Override
    public double getLow(final int index) {
        return source.getChart().getOpen().getDouble(index);
    }

    @Override
    public double getHigh(final int index) {
        return source.getChart().getHigh().getDouble(index);
    }

    @Override
    public double getMinValue(final int index) {
        return source.getChart().getLow().getDouble(index);
    }

    @Override
    public double getMidValue(final int index) {
        return source.getChart().getClose().getDouble(index);
    }

    @Override
    public double getSecondaryMax(final int index) {
        return source.getChart().getVolume().getDouble(index);
    }

    @Override
    public int getTimestampAt(final int index) {
        return source.getChart().getTimestamp().get(index);
    }

    @Override
    public CandleAggregation getAxisLabels() {
        return source.getAggregation();
    }

    @Override
    public double getBaseValue() {
        final MarketQuote quote = source.getQuote();
        final CandlePriceEnum price = source.getCandlePrice();
        // LAST picks the last price; of the other settings ASK picks the ask and anything else the
        // bid.
        if (price.equals(CandlePriceEnum.LAST)) {
            return DecimalValue.toDouble(quote.getLast());
        } else {
            return price.equals(CandlePriceEnum.ASK) ? DecimalValue.toDouble(quote.getAsk()) : DecimalValue.toDouble(quote.getBid());
        }
    }

    @Override
    public int getLabelCount() {
        final MarketQuote quote = source.getQuote();
        final CandlePriceEnum price = source.getCandlePrice();
        // Returns the quote's direction for the same price choice that getBaseValue uses.
        if (price.equals(CandlePriceEnum.LAST)) {
            return quote.getLastDirection();
        } else {
            return price.equals(CandlePriceEnum.ASK) ? quote.getAskDirection() : quote.getBidDirection();
        }
    }

    @Override
    public int getFractionDigits() {
        return source.getQuote().getInstrument().getPrecision();
    }

    @Override
    public ChartPresentationParamsTO getSettings() {
        return source.getPresentationParams();
    }

    @Override
    public int getSeriesCount() {
        return source.getChart().getStudies().size();
    }

    @Override
    public Series getSeries(final int index) {
        // Example: the first call for index 2 builds an IndicatorRenderModel from study 2 and its
        // multi-study value, and later calls return that same object.
        Series series = seriesCache[index];
        if (series == null) {
            series = new IndicatorRenderModel(source.getChart(), (Study) source.getChart().getStudies().get(index), source.getChart().getMultiStudyValue(index));
            seriesCache[index] = series;
        }
        return series;
    }

}
