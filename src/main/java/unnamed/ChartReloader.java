package unnamed;

/**
 * An interface for reload operation
 */
interface ChartReloader {
    /**
     * IndicatorManager calls this before indicatorsChanged on every list change.
     */
    void reload();
}
