package unnamed;

/**
 * object to display simple data series
 */
public interface ChartDataSource {

    /**
     * ChartDataAdapter reads through this on every call; nothing is cached.
     */
    Chart getChart();

    CandleAggregation getAggregation();

    double getPrice();

    int getDirection();

    int getFractionDigits();
}
