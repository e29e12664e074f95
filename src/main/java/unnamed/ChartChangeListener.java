package unnamed;

/**
 * Listener for the state changes of the primary chart
 */
public interface ChartChangeListener {

    void candleTypeChanged();

    void chartConfigurationChanged();

    void indicatorsChanged();

    void showIndicatorsChanged();

    void showLegendChanged();

    void dataStateChanged();

    void profileChanged();

    /**
     * Fired at the start of every data request, even when no requester is set.
     */
    void beforeRequestChange();

}
