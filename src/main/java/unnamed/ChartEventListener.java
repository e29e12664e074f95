package unnamed;

import com.fenvetro.mobtr.api.ElementList;

/**
 * Chart request event listener
 */
public interface ChartEventListener {

    /**
     * Handles request to load chart data
     *
     * @param instrument chart instrument
     * @param scaleEvent chart scaleEvent
     * @param aggregation chart period
     * @param indicatorsOnChart list of indicators displayed on chart
     */
    public void onDataRequest(Instrument2 instrument, ScaleEvent scaleEvent,
                              CandleAggregation aggregation,
                              ElementList indicatorsOnChart);
}
