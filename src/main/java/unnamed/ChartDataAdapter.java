/*
 * Adapts a ChartDataSource to the ChartData view that the renderer reads. Each per-point accessor
 * fetches the source's current Chart and reads one of its series at the given index, while the
 * aggregation, price, direction and fraction digits come straight from the source. Studies are
 * exposed through getSeriesCount and getSeries, which wrap the Chart's study list.
 */
package unnamed;

/**
 * converts charting model to a view
 */
public class ChartDataAdapter implements ChartData {

    /**
     * Nothing is cached; every call reads through source.getChart().
     */
    private ChartDataSource source;

    public ChartDataAdapter(ChartDataSource prices) {
        source = prices;
    }

    @Override
    public int getPointCount() {
        return source.getChart().getPointCount();
    }

    @Override
    public double getLow(int index) {
        return source.getChart().getOpen().getDouble(index);
    }

    @Override
    public double getHigh(int index) {
        return source.getChart().getHigh().getDouble(index);
    }

    @Override
    public double getMinValue(int index) {
        return source.getChart().getLow().getDouble(index);
    }

    @Override
    public double getMidValue(int index) {
        return source.getChart().getClose().getDouble(index);
    }

    @Override
    public double getSecondaryMax(int index) {
        return source.getChart().getVolume().getDouble(index);
    }

    @Override
    public int getTimestampAt(int index) {
        return source.getChart().getTimestamp().get(index);
    }

    @Override
    public CandleAggregation getAxisLabels() {
        return source.getAggregation();
    }

    @Override
    public double getBaseValue() {
        return source.getPrice();
    }

    @Override
    public int getLabelCount() {
        // The label count carries the direction of the price.
        return source.getDirection();
    }

    @Override
    public int getFractionDigits() {
        return source.getFractionDigits();
    }

    @Override
    public ChartPresentationParamsTO getSettings() {
        // Always the shared DEFAULT parameters, whatever the source holds.
        return ChartPresentationParamsTO.DEFAULT;
    }

    @Override
    public int getSeriesCount() {
        // Counts the studies, so valid getSeries indices run from 0 to this count minus one.
        return source.getChart().getStudies().size();
    }

    @Override
    public Series getSeries(int index) {
        // Builds a new IndicatorRenderModel on every call, pairing the study at index with the
        // value lists the Chart returns for that same index; an entry that is not a Study makes
        // the cast throw ClassCastException.
        return new IndicatorRenderModel(source.getChart(),
                (Study) source.getChart()
                        .getStudies().get(index),
                source.getChart().getMultiStudyValue(index));
    }
}
