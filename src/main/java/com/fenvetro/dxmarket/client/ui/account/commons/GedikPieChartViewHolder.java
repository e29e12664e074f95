/*
 * Draws a pie chart of the current account's stock and futures portfolio shares, one slice per
 * group the account's permissions allow. The group that the shared data holder stores for this
 * screen gets the selected colour. convertUpdate turns each update into the current account, and
 * updateChart rebuilds the data set from it. The holder remembers the last percentages and
 * selected group, so it hides the chart and posts a delayed reveal only when one of them changed.
 * chartPending keeps a later update from posting a second reveal.
 */
package com.fenvetro.dxmarket.client.ui.account.commons;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.account.GedikAccountDataHolder;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;
import com.fenvetro.dxmarket.client.util.ResourceUtils;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.mobtr.api.DecimalValue;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountLookup;
import unnamed.AccountMetric;
import unnamed.AccountsResponse;
import unnamed.AggregateOrdersResponse;
import unnamed.AggregatePositionsResponse;
import unnamed.AppResources;
import unnamed.GedikAccount;
import unnamed.InstrumentsPermissions;
import unnamed.Listener;

/**
 * Displays the relation between instrument groups of the current account as a pie chart.
 */
public class GedikPieChartViewHolder extends GenericViewHolder {
    private final GedikScreen screen;
    private final PieChart pieChart;
    /**
     * Set once a delayed reveal is posted. The runnable does not clear it; only a change of the
     * selected group does.
     */
    private boolean chartPending = false;

    /**
     * These hold the values from the previous updateChart call and start at 0. So the first call
     * counts as a change if either percentage or the current index is nonzero.
     */
    private float lastStocksPercent;
    private float lastFuturesPercent;
    private int lastTypeColor;

    public GedikPieChartViewHolder(Context context, View view, Listener listener, GedikScreen screen) {
        super(context, view, listener);

        this.screen = screen;

        pieChart = (PieChart) ViewUtils.findView(view, AppResources.id.pie_chart);
        pieChart.getDescription().a(false);
        pieChart.setDrawSliceText(false);
        pieChart.setHighlightPerTapEnabled(false);
        // The hole takes the window background colour, so the pie appears as a ring on the
        // screen's background.
        pieChart.setHoleColor(ResourceUtils.getColorFromAttr(getContext(), android.R.attr.windowBackground));

        Legend legend = pieChart.getLegend();
        legend.setTextColor(ResourceUtils.getColorFromAttr(getContext(), AppResources.attr.legend_text_color));
        legend.setPosition(Legend.Position.BELOW_CHART_CENTER);
    }

    @Override
    public void bindData(Object data) {
        bindAccount((GedikAccount) data);
    }

    @Override
    protected Object convertUpdate(Object data) {
        return findAccount(data);
    }

    public void bindAccount(GedikAccount account) {
        updateChart(account);
    }

    protected GedikAccount findAccount(Object data) {
        int roles = getDxApplication().getUserInfo().getRoles();
        if (data instanceof AggregatePositionsResponse)
            return GedikAccountDataHolder.getCurrentAccount(((AggregatePositionsResponse) data).getAccounts(), roles);
        else if (data instanceof AggregateOrdersResponse)
            return GedikAccountDataHolder.getCurrentAccount(((AggregateOrdersResponse) data).getAccounts(), roles);
        else if (data instanceof AccountsResponse)
            return GedikAccountDataHolder.getCurrentAccount(((AccountsResponse) data).getAccounts(), roles);
        return null;
    }

    private void updateChart(GedikAccount account) {
        List<PieEntry> entries = new ArrayList<PieEntry>();
        List<Integer> colors = new ArrayList<Integer>();

        AccountLookup lookup = AccountLookup.of(account);
        // Both shares come from named account metrics; a missing metric counts as 0.
        float stocksPercent = percentOf(lookup, "STOCKS_PORTFOLIO_PERCENT");
        float futuresPercent = percentOf(lookup, "FUTURES_PORTFOLIO_PERCENT");

        // Index of the type stored for this screen; each group's index is compared with it to pick
        // the highlight colour.
        int currentType = getDxApplication().getDataComponent().get(GedikAccountDataHolder.class).getInstrumentType(screen).getIndex();

        // Only STOCKS_GROUP and DERIVATIVES_GROUP make slices; with neither permission the data
        // set is empty.
        for (InstrumentType instrumentGroup : instrumentGroupsOf(account.getTradingPermissions()))
            if (instrumentGroup == InstrumentType.STOCKS_GROUP) {
                entries.add(new PieEntry(stocksPercent, getString(AppResources.string.stocks_label), InstrumentType.STOCKS_GROUP));
                colors.add(ResourceUtils.getColorFromAttr(getContext(), colorFor(InstrumentType.STOCKS_GROUP.getIndex(), currentType)));
            } else if (instrumentGroup == InstrumentType.DERIVATIVES_GROUP) {
                entries.add(new PieEntry(futuresPercent, getString(AppResources.string.derivatives_label), InstrumentType.DERIVATIVES_GROUP));
                colors.add(ResourceUtils.getColorFromAttr(getContext(), colorFor(InstrumentType.DERIVATIVES_GROUP.getIndex(), currentType)));
            }

        // The data set itself has an empty label; slice names come from the PieEntry labels.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.a(colors);
        dataSet.b(5f);
        dataSet.c(5f);
        dataSet.a(false);
        PieData data = new PieData(dataSet);

        pieChart.setData(data);
        pieChart.invalidate();

        // Switching groups resets the flag, so the highlight change gets its own hide-and-reveal
        // even if one was posted earlier.
        if (lastTypeColor != currentType)
            chartPending = false;

        // Example: the last values are stocks 40 and futures 60, and the group is unchanged. An
        // update with stocks 45 hides the chart and posts a reveal. A later update with 50 only
        // records the values, because chartPending is still true.
        if (lastStocksPercent != stocksPercent || lastFuturesPercent != futuresPercent || lastTypeColor != currentType) {
            if (!chartPending) {
                pieChart.setVisibility(View.INVISIBLE);
                // After 150 ms the runnable makes the chart visible again.
                pieChart.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pieChart.a(1000);
                        pieChart.setVisibility(View.VISIBLE);
                    }
                }, 150);
                chartPending = true;
            }

            // Stored whether or not a reveal was posted, so the next comparison is against the
            // latest values.
            lastStocksPercent = stocksPercent;
            lastFuturesPercent = futuresPercent;
            lastTypeColor = currentType;
        }
    }

    /**
     * Returns a theme attribute id, not a colour; callers resolve it through
     * ResourceUtils.getColorFromAttr.
     */
    private int colorFor(int type, int currentType) {
        return type == currentType ? AppResources.attr.selected_group_color : AppResources.attr.group_color;
    }

    private float percentOf(AccountLookup lookup, String fieldName) {
        AccountMetric metric = lookup.findByName(fieldName);
        // The metric's decimal value is converted to double, then narrowed to float.
        return metric == null ? 0f : (float) DecimalValue.toDouble(metric.getValue());
    }

    /**
     * Same mapping as the spinner holder without the manage branch, so MUTUAL_FUND gets no slice.
     */
    protected List<InstrumentType> instrumentGroupsOf(InstrumentsPermissions instrumentsPermissions) {
        List<InstrumentType> result = new ArrayList<InstrumentType>();
        if (instrumentsPermissions.hasTradeInstruments())
            result.add(InstrumentType.STOCKS_GROUP);
        if (instrumentsPermissions.hasViewInstruments())
            result.add(InstrumentType.DERIVATIVES_GROUP);
        return result;
    }
}
