/*
 * Turns an alerts response into the flat row list of the alert screen. The response's quotes and
 * charts are indexed once per call. Every alert of the wanted status then adds a header from
 * AlertHeaderBuilder and one row per condition from AlertConditionRowBuilder, all sharing those
 * indexes. Alerts of other statuses are skipped entirely, so an empty result means no alert had
 * that status.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvetro.mobtr.api.ElementList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlertRowsFactory {

    @NonNull private final Context context;
    @NonNull private final FormattingApi formatter;

    public AlertRowsFactory(@NonNull Context context, @NonNull FormattingApi formatter) {
        this.context = context;
        this.formatter = formatter;
    }

    private AlertHeaderData createHeader(Alert alert) {
        return AlertHeaderBuilder.create(alert, context, formatter);
    }

    private AlertConditionRow createRow(Alert alert, ComparisonExpression condition, Map<String, MarketQuote> quotes, Map<ChartKey, Chart> charts) {
        return AlertConditionRowBuilder.build(alert, condition, context, formatter, quotes, charts);
    }

    /**
     * Emits, for each alert of the requested status, one header followed by one row per condition,
     * keeping the alert order of the response.
     */
    public List<AlertListRow> buildRows(AlertsResponse response, AlertStatus status) {
        // Built once per call and shared by every condition row, so each lookup is a map hit.
        Map<String, MarketQuote> quotes = indexQuotes(response.getQuotes());
        Map<ChartKey, Chart> charts = indexCharts(response.getCharts());

        List<AlertListRow> rows = new ArrayList<>();
        // getAllAlerts is read as a raw list and cast, so its elements must be Alert instances.
        for (Alert alert : (List<Alert>) response.getAllAlerts()) {
            if (status == alert.getAlertStatus()) {
                rows.add(createHeader(alert));
                for (ComparisonExpression condition : (List<ComparisonExpression>) alert.getConditions()) {
                    rows.add(createRow(alert, condition, quotes, charts));
                }
            }
        }

        return rows;
    }

    /**
     * DEFAULT placeholders are skipped so lookups fall back to the shared default; a later quote
     * for the same symbol replaces an earlier one.
     */
    private Map<String, MarketQuote> indexQuotes(List<MarketQuote> quotes) {
        Map<String, MarketQuote> res = new HashMap<>();
        for (MarketQuote quote : quotes) {
            if (!MarketQuote.DEFAULT.equals(quote)) {
                res.put(quote.getInstrument().getSymbol(), quote);
            }
        }
        return res;
    }

    /**
     * Keyed by symbol and candle price, so bid, ask and last charts of one symbol are kept apart.
     */
    private Map<ChartKey, Chart> indexCharts(List<Chart> charts) {
        Map<ChartKey, Chart> res = new HashMap<>();
        for (Chart chart : charts) {
            if (!Chart.DEFAULT.equals(chart)) {
                // A chart whose symbol and candle price match an earlier one replaces it, just as
                // quotes do.
                res.put(new ChartKey(chart.getInstrument().getSymbol(), chart.getCandlePrice()), chart);
            }
        }
        return res;
    }

}
