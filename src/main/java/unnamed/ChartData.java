package unnamed;

/**
 * This interface provides necessary data to paint chart.
 */
public interface ChartData {

    /**
     * Returns number of points in the chart.
     *
     * @return number of points in the chart
     */
    int getPointCount();

    CandleAggregation getAxisLabels();

    /**
     * Returns number of series in this chart.
     *
     * @return number of series in this chart
     */
    int getSeriesCount();

    /**
     * Returns series in this chart.
     *
     * @param index index of series to obtain
     * @return series in this chart by specified index
     */
    Series getSeries(int index);

    double getMidValue(int index);

    double getHigh(int index);

    double getLow(int index);

    double getBaseValue();

    int getLabelCount();

    double getMinValue(int i);

    double getSecondaryMax(int i);

    /**
     * Returns number of digits after dot.
     *
     * @return number of digits after dot
     */
    int getFractionDigits();

    /**
     * Returns the timestamp of the point at {@code index}.
     *
     * @param index of the point in the data.
     * @return the timestamp of the point at {@code index}.
     */
    int getTimestampAt(int index);

    ChartPresentationParamsTO getSettings();
}
