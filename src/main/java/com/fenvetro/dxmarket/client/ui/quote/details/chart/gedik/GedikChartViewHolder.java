/*
 * Shows an instrument's chart on the quote details screen and switches between the chart, a
 * progress indicator and a message according to the data state kept in the shared chart
 * parameters. Incoming updates pass through convertUpdate and extractQuote to a
 * SymbolDetailsResult. bindDetails pushes that result into the chart model, sets the data state
 * from the point count and rebuilds the view. Notifiers from ChartDataHolder trigger rebuilds,
 * redraws, a profile-change flag and visibility updates, while transport events only invalidate
 * the view cache when the chart is live. A handler timer moves a chart that is still waiting for
 * data to the message state after 30 seconds.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.chart.gedik;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.dxmarket.client.ui.quote.details.AbstractDetailsViewHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.chart.ChartPresenter;
import com.fenvetro.mobtr.api.ElementList;

import kotlin.Unit;

import unnamed.Chart;
import unnamed.ChartData;
import unnamed.ChartDataProvider;
import unnamed.ChartModel;
import unnamed.EventDispatcher;
import unnamed.IndicatorParams;
import unnamed.Listener;
import unnamed.MultiQuoteDetailsResponse;
import unnamed.R;
import unnamed.MultiQuoteDetailsSubscription;
import unnamed.SymbolDetailsResult;
import unnamed.TypedObserver;

/**
 * This GedikChartViewHolder specializes the chart functionality
 * in the mobile application, e.g. handling visibility by state.
 *
 */
@Deprecated
public class GedikChartViewHolder extends AbstractDetailsViewHolder implements Listener, EventDispatcher.Listener {

    private GedikChartView chartView;
    private View progressView;
    private TextView messageView;

    /**
     * Runs on the looper of the thread that creates the holder; message 1 is the wait-for-data
     * timeout, which updateVisibility schedules in state 2 and cancels in state 1.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // the wait for chart data timed out: switch to the message state
            if (message.what == 1) {
                getChartParams().setDataState(3);
            }
        }
    };

    /**
     * The provider's chart data, which chartPainter also receives; applyQuote feeds each new
     * source into it.
     */
    private ChartData chartModel = null;
    /**
     * Set by the profile notifier and consumed by the next bindDetails that sees a new chart
     * version, which resets the view once and clears the flag.
     */
    private boolean profileChanged = false;
    /**
     * Chart from the previous bindDetails, kept only for its version; it is Chart.DEFAULT before
     * any bind.
     */
    private Chart lastQuote = Chart.DEFAULT;

    private final String instrumentKey;
    private final ChartPresenter chartPainter;

    @Override
    protected SymbolDetailsResult convertUpdate(Object source) {
        // Returns null for any source that is neither of the two kinds extractQuote handles.
        return extractQuote(source);
    }

    public GedikChartViewHolder(Context context, View rootView, Listener listener, String instrumentKey, LifecycleOwner lifecycleOwner) {
        super(context, rootView, listener);
        this.instrumentKey = instrumentKey;

        // Order matters here: chartModel must be set before the presenter is built from it, the
        // three views must be found before initState reads their visibility, and rebuildChart
        // needs chartPainter.
        chartView = (GedikChartView) rootView.findViewById(R.id.chart_view);
        ChartDataProvider chartDataProvider = new ChartDataProvider(this);
        getObserverRegistry().register(chartDataProvider);
        chartModel = chartDataProvider.getChartData();
        chartView.setData(chartDataProvider.getChartData(), chartDataProvider.getChartSettings());

        chartPainter = new ChartPresenter(getChartParams(), chartModel, getObserverRegistry());

        progressView = rootView.findViewById(R.id.chart_progress);
        messageView = (TextView) rootView.findViewById(R.id.chart_message);
        initState();
        rebuildChart();

        // Registration with the event dispatcher is not tied to lifecycleOwner, unlike the
        // observers below: the screen's stop removes it and its start adds it again.
        getDxApplication().getTransportHolder().addListener(this);
        ChartDataHolder holder = getDxApplication().getDataComponent().get(ChartDataHolder.class);
        // Each observer uses the notified value only as a trigger: parameter updates rebuild the
        // chart, invalidation redraws it, a profile change only sets a flag, and a data-state
        // change reevaluates visibility from the stored parameters.
        holder.chartParamsUpdateNotifier.observe(lifecycleOwner, new TypedObserver() {
            @Override
            public void onChanged(Object data) {
                handleChange((Unit) data);
            }

            public void handleChange(Unit data) {
                rebuildChart();
            }
        });
        holder.invalidateNotifier.observe(lifecycleOwner, new TypedObserver() {
            @Override
            public void onChanged(Object data) {
                handleChange((Unit) data);
            }

            public void handleChange(Unit data) {
                chartView.invalidate();
            }
        });
        holder.profileChangeNotifier.observe(lifecycleOwner, new TypedObserver() {
            @Override
            public void onChanged(Object data) {
                handleChange((Unit) data);
            }

            public void handleChange(Unit data) {
                profileChanged = true;
            }
        });
        holder.chartDataState.observe(lifecycleOwner, new TypedObserver() {
            @Override
            public void onChanged(Object data) {
                handleChange((Integer) data);
            }

            public void handleChange(Integer data) {
                updateVisibility();
            }
        });
    }

    @Override
    public void onEvents(ElementList events, int count) {
        // The event list and count are ignored; any batch of transport events only leads to a
        // cache invalidation in live mode.
        updateChart();
    }

    private void updateChart() {
        // Outside live mode, new events leave the cached drawing as it is.
        if (getChartParams().isLive()) {
            chartView.invalidateCache();
        }
    }

    @Override
    protected void onStartUpdate() {
        // Paired with onStopUpdate, so the listener is added and removed around each update span.
        getDxApplication().getTransportHolder().addListener(this);
    }

    @Override
    protected void onStopUpdate() {
        getDxApplication().getTransportHolder().removeListener(this);
    }

    private void initState() {
        updateVisibility();
    }

    private IndicatorParams getChartParams() {
        // Fetched from the data component on each call rather than stored in a field.
        return getDxApplication().getDataComponent().get(ChartDataHolder.class).getParams();
    }

    @Override
    protected void bindDetails(SymbolDetailsResult source) {
        // The model is updated before the data state and the rebuild below, so the rebuilt chart
        // draws the new source.
        applyQuote(source);
        Chart chart = source.getChart();

        // A chart with points moves to state 1 and an empty one to state 2, which starts the
        // 30-second timeout; a negative count would leave the state unchanged.
        if (chart.getPointCount() > 0) {
            getChartParams().setDataState(1);
        } else if (chart.getPointCount() == 0) {
            getChartParams().setDataState(2);
        }

        rebuildChart();
        // Timestamps are refreshed again only when the version changed, and a pending profile
        // change resets the view here. A profile switch therefore takes effect with the first new
        // chart data, not before.
        if (lastQuote.getVersion() != chart.getVersion()) {
            chartView.refreshTimestamps();
            if (profileChanged) {
                chartView.resetView();
                profileChanged = false;
            }
        }
        lastQuote = chart;
    }

    protected void applyQuote(SymbolDetailsResult source) {
        ((ChartModel) chartModel).setSource(source);
        chartView.refreshTimestamps();
    }

    // data states: 1 - chart data present, 2 - waiting for data, 3 - no data
    private void updateVisibility() {
        int state = getChartParams().getDataState();
        // Each branch animates a view only when its visibility actually changes, so repeated calls
        // with the same state do not replay fades. States other than 1, 2 and 3 change nothing.
        switch (state) {
            case 1:
                if (chartView.getVisibility() != View.VISIBLE) {
                    chartView.startAnimation(
                            AnimationUtils.loadAnimation(getViewContext(), android.R.anim.fade_in));
                    chartView.setVisibility(View.VISIBLE);
                }
                if (messageView.getVisibility() != View.GONE) {
                    messageView.startAnimation(
                            AnimationUtils.loadAnimation(
                                    getViewContext(),
                                    android.R.anim.fade_out));
                    messageView.setVisibility(View.GONE);
                }
                if (progressView.getVisibility() != View.GONE) {
                    progressView.startAnimation(
                            AnimationUtils.loadAnimation(
                                    getViewContext(),
                                    android.R.anim.fade_out));
                    progressView.setVisibility(View.GONE);
                }
                // Data arrived, so a pending timeout must not later flip the screen to the message
                // state.
                refreshHandler.removeMessages(1);
                break;

            case 2:
                if (progressView.getVisibility() != View.VISIBLE) {
                    progressView.startAnimation(
                            AnimationUtils.loadAnimation(
                                    getViewContext(),
                                    android.R.anim.fade_in));
                    progressView.setVisibility(View.VISIBLE);
                }

                // The message is hidden without animation.
                messageView.setVisibility(View.GONE);
                // INVISIBLE keeps the chart's layout space while the progress indicator shows.
                if (chartView.getVisibility() != View.INVISIBLE) {
                    chartView.startAnimation(
                            AnimationUtils.loadAnimation(
                                    getViewContext(),
                                    android.R.anim.fade_out));
                    chartView.setVisibility(View.INVISIBLE);
                }
                // Removing before sending restarts the 30-second timeout on each call in this
                // state instead of stacking several pending messages.
                refreshHandler.removeMessages(1);
                refreshHandler.sendEmptyMessageDelayed(1, 30000L);
                break;

            case 3:
                // This state is applied directly, without fades.
                messageView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                chartView.setVisibility(View.GONE);
                break;
        }
    }

    protected void rebuildChart() {
        // Drops the cached drawing, then hands the view the current parameters and presenter and
        // requests a redraw.
        chartView.destroyDrawingCache();
        IndicatorParams params = getChartParams();
        chartView.setSettingsAndModel(params, chartPainter);
        chartView.invalidate();
    }

    protected SymbolDetailsResult extractQuote(Object source) {
        // A multi-quote response is not used directly; the details for this holder's instrumentKey
        // are looked up from the subscription instead.
        if (source instanceof MultiQuoteDetailsResponse) {
            return MultiQuoteDetailsSubscription.get(
                    getDxApplication().getServiceLocator()).getDetails(
                    instrumentKey);
        } else if (source instanceof SymbolDetailsResult) {
            return (SymbolDetailsResult) source;
        }
        return null;
    }

    @Override
    public int[] getEmptyIds() {
        // Reports only the chart view's id to the base class.
        return new int[]{R.id.chart_view};
    }

}
