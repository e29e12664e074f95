package unnamed;

/**
 * An empty implementation of the AggregationListener interface.
 */
public class NoOpAggregationListener implements AggregationListener {
}
