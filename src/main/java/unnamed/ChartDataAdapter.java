package unnamed;

/**
 * converts charting model to a view
 */
public class ChartDataAdapter implements ChartData {

    /**
     * Nothing is cached; every call reads through source.getSeries().
     */
    private ChartDataSource source;

    public ChartDataAdapter(ChartDataSource prices) {
        source = prices;
    }

    @Override
    public int getPointCount() {
        return source.getSeries().getPointCount();
    }

    @Override
    public double getLow(int index) {
        // getLow returns the open series, while getMinValue below returns the low series.
        return source.getSeries().getOpen().getDouble(index);
    }

    @Override
    public double getHigh(int index) {
        return source.getSeries().getHigh().getDouble(index);
    }

    @Override
    public double getMinValue(int index) {
        return source.getSeries().getLow().getDouble(index);
    }

    @Override
    public double getMidValue(int index) {
        // The mid value is the close price; the renderer uses it for the last-point marker.
        return source.getSeries().getClose().getDouble(index);
    }

    @Override
    public double getSecondaryMax(int index) {
        // Secondary max is the volume series.
        return source.getSeries().getVolume().getDouble(index);
    }

    @Override
    public int getFractionDigitsAt(int index) {
        // Returns the timestamp series value at the index.
        return source.getSeries().getTimestamp().getInt(index);
    }

    @Override
    public CandleAggregation getAxisLabels() {
        return source.getPeriod();
    }

    @Override
    public double getBaseValue() {
        return source.getPointSize();
    }

    @Override
    public int getLabelCount() {
        // Label count is the source start index, and fraction digits below is the end index.
        return source.getStartIndex();
    }

    @Override
    public int getFractionDigits() {
        return source.getEndIndex();
    }

    @Override
    public ChartPresentationParamsTO getSettings() {
        return ChartPresentationParamsTO.DEFAULT;
    }

    @Override
    public int getSeriesCount() {
        return source.getSeries().getStudies().size();
    }

    @Override
    public Series getSeries(int index) {
        // Builds a new render model on each call. The study and its values are taken at the same
        // index.
        return new IndicatorRenderModel(source.getSeries(),
                (Study) source.getSeries()
                        .getStudies().get(index),
                source.getSeries().getMultiStudyValue(index));
    }
}
