/*
 * Keeps one mini chart subscription per request context under a fixed key. subscribe takes
 * copyVersion's result, sets instruments, prices and aggregation on it and installs it as the new
 * version. Replies land in a record that starts as a fresh MiniChartResponseTO.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

/**
 * Mini chart subscription behind the alert editor: the quotes of the instruments the alert is
 * being set on.
 */
public class AlertSource extends BaseItem {

    private static final String KEY = "AlertMiniCharts";

    /**
     * One instance per context; the first call creates and registers it.
     */
    public static AlertSource create(RequestContext context) {
        AlertSource source = (AlertSource) context.getSubscription(KEY);
        if (source == null) {
            source = new AlertSource(KEY);
            context.register(source);
        }
        return source;
    }

    private AlertSource(String key) {
        super(key, new MiniChartResponseTO());
    }

    /**
     * Asks for the given prices of the instruments, in candles of the given aggregation.
     */
    public void subscribe(ElementList instruments, ElementList prices, CandleAggregation aggregation) {
        MiniChartRequestTO request = (MiniChartRequestTO) copyVersion();
        request.setSubscription(instruments);
        request.setPrices(prices);
        request.setAggregation(aggregation);
        // The fields are filled before setVersion, so the request is installed only once it is
        // complete.
        setVersion(request);
    }

    /**
     * False until the first non-empty reply arrives.
     */
    public boolean hasData() {
        return !MiniChartResponseTO.DEFAULT.equals(getRecord());
    }
}
