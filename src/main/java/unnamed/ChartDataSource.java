package unnamed;

/**
 * object to display simple data series
 */
public interface ChartDataSource {

    /**
     * ChartDataAdapter reads through this on every call; nothing is cached.
     */
    Chart getSeries();

    CandleAggregation getPeriod();

    double getPointSize();

    int getStartIndex();

    int getEndIndex();
}
