package com.fenvetro.dxmobile.osmanli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.analysis.AnalysisScreenFragment;
import com.fenvetro.dxmarket.client.ui.quote.table.WatchListColumnConfig;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;
import com.fenvetro.mobtr.api.DecimalUtil;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.MarketDataRequests;

import unnamed.MarketQuote;
import unnamed.OrderEditorTabsFragment;
import unnamed.OrderSubscription;
import unnamed.R;

/** The analysis hub: the analysis screen from the side menu, its tabs, and the order editor's quote tab, from the start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalysisJobsTest extends ProcessStatics {

    /**
     * The view-model factory is a process-wide singleton (AndroidViewModelFactory.getInstance) holding the first
     * application it was given: cleared, so the next test's fragment models get that test's application.
     */
    /** A watchlist row tapped (its quote picked), the side menu's analysis entry: the hub names and prices it as the server does. */
    @Test
    public void analysisHubShowsTheInstrument() {
        Activity main = openAnalysis("AKBNK");
        TextView price = main.findViewById(R.id.priceText);
        LaunchScenario.idleUntil(() -> price.getText().toString().matches(".*\\d.*"));
        assertEquals("AKBNK", main.getTitle().toString()); // the screen's title: the instrument's symbol
        // the quote's bid (the instrument does not show its last by default): a tick under the last price
        assertEquals(LaunchScenario.server().getState().price("AKBNK"), parse(price.getText()), 0.05);
    }

    /** The hub's quote panel (its multi-quote model) follows the instrument picked next: the server's quote of that one. */
    @Test
    public void quotePanelFollowsThePickedInstrument() {
        Activity main = openAnalysis("AKBNK");
        TextView price = main.findViewById(R.id.priceText);
        LaunchScenario.idleUntil(() -> price.getText().toString().matches(".*\\d.*"));
        WatchListColumnConfig.instance.show((GedikBaseApplication) main.getApplication(), "THYAO");
        double thyao = LaunchScenario.server().getState().price("THYAO");
        LaunchScenario.idleUntil(() -> "THYAO".equals(main.getTitle().toString()) && Math.abs(parse(price.getText()) - thyao) < 1);
        assertEquals(thyao, parse(price.getText()), 0.3); // the bid: a tick under the last price
    }

    /**
     * The order editor opened from a quote: its market info tab (the editor's multi-quote) shows the server's
     * quote of that instrument: bid and ask, the close, the price limits ten percent around it.
     */
    @Test
    public void editorMultiQuoteShowsTheServersQuote() {
        OrderEditorTabsFragment editor = OrderJobsTest.openEditor("THYAO");
        Activity main = editor.requireActivity();
        selectTab(main, R.string.market_info_tab_name);
        View info = main.findViewById(R.id.key_values_market_info);
        LaunchScenario.idleUntil(() -> info.isShown() && infoValue(info, main.getString(R.string.market_info_ceiling)).matches(".*\\d.*"));
        MarketQuote quote = new MarketDataRequests(LaunchScenario.server().getState()).quote("THYAO");
        assertEquals(DecimalUtil.toDouble(quote.getBid()), parse(infoValue(info, main.getString(R.string.market_info_bid))), 0.05);
        assertEquals(DecimalUtil.toDouble(quote.getAsk()), parse(infoValue(info, main.getString(R.string.market_info_ask))), 0.05);
        double close = parse(infoValue(info, main.getString(R.string.market_info_close)));
        assertEquals(DecimalUtil.toDouble(quote.getInstrument().getClosePrice()), close, 0.05);
        assertEquals(close * 1.1, parse(infoValue(info, main.getString(R.string.market_info_ceiling))), 0.01);
        assertEquals(close * 0.9, parse(infoValue(info, main.getString(R.string.market_info_floor))), 0.01);
    }

    /** The value beside a market info title. */
    static String infoValue(View info, String title) {
        return ((TextView) ((ViewGroup) find(info, title).getParent()).findViewById(R.id.text)).getText().toString();
    }

    /** The depth tab shows the server's book: bids below the last price best first, asks above it. */
    @Test
    public void depthTabShowsTheBook() {
        Activity main = openAnalysis("AKBNK");
        selectTab(main, R.string.market_depth_tab_name);
        ViewGroup bids = main.findViewById(R.id.buyDepth), asks = main.findViewById(R.id.sellDepth);
        LaunchScenario.idleUntil(() -> bids.getChildCount() > 1 && asks.getChildCount() > 1);
        double last = LaunchScenario.server().getState().price("AKBNK");
        double bestBid = depthPrice(bids, 0), bestAsk = depthPrice(asks, 0);
        assertTrue(bestBid + " < " + last, bestBid < last && depthPrice(bids, 1) < bestBid);
        assertTrue(bestAsk + " > " + last, bestAsk > last && depthPrice(asks, 1) > bestAsk);
        assertTrue(main.findViewById(R.id.depthContainer).isShown());
    }

    /** Under the depth tab the time and sales opens on the server's trades, newest first at the last price, and takes in new ones. */
    @Test
    public void timeAndSalesShowsTheTrades() {
        Activity main = openAnalysis("AKBNK");
        selectTab(main, R.string.market_depth_tab_name);
        RecyclerView trades = main.findViewById(R.id.time_and_sales_table);
        LaunchScenario.idleUntil(() -> trades.getChildCount() > 1);
        assertTrue(main.findViewById(R.id.trades_widget_details).isShown());
        TextView newest = trades.getChildAt(0).findViewById(R.id.table_start_view); // the price column
        double last = LaunchScenario.server().getState().price("AKBNK");
        assertEquals(last, parse(newest.getText()), 0.001);
        try {
            for (double price : new double[] {last + 0.1, last + 0.2}) { // two trades while the table is open: each comes in on top
                LaunchScenario.server().getState().setPrice("AKBNK", price);
                LaunchScenario.idleUntil(() -> Math.abs(parse(((TextView) trades.getChildAt(0).findViewById(R.id.table_start_view)).getText()) - price) < 0.001);
            }
        } finally {
            LaunchScenario.server().getState().setPrice("AKBNK", last);
        }
    }

    /** The price aggregation tab sums the server's trades of today; a start ten days back takes in more of them. */
    @Test
    public void priceAggregationFollowsItsPeriod() {
        Activity main = openAnalysis("AKBNK");
        selectTab(main, R.string.price_aggregation_tab_name);
        TextView sells = main.findViewById(R.id.row_sell_size), buys = main.findViewById(R.id.row_buy_size); // the totals row
        OrderSubscription aggregation = OrderSubscription.getInstance(((DXMarketApplication) main.getApplication()).getServiceLocator(), "price_aggregation");
        LaunchScenario.idleUntil(() -> aggregation.getStartTime() != 0 && aggregation.isUpToDate()); // today's, answered
        double today = total(sells) + total(buys);
        pickDay(main, R.id.price_period_start, -10);
        LaunchScenario.idleUntil(() -> total(sells) + total(buys) > today);
        RecyclerView lines = main.findViewById(R.id.price_aggregation_list);
        LaunchScenario.idleUntil(() -> !lines.isLayoutRequested());
        assertEquals(lines.getAdapter().getItemCount(), lines.getChildCount()); // every row laid out, none cut off
        View last = lines.getChildAt(lines.getChildCount() - 1);
        last.requestRectangleOnScreen(new android.graphics.Rect(0, 0, last.getWidth(), last.getHeight()), true); // the hub scrolls to it
        assertTrue(last.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    /**
     * The broker tab ranks the server's brokers by lots, each named in the pinned first column; the sort
     * arrow ranks them by value, the type arrow takes the buyers' side only, the filter keeps the five largest; the
     * period's start ten days back, then its end five days back, bound the trades.
     */
    @Test
    public void brokerageAggregationSortsAndFollowsItsPeriod() {
        Activity main = openAnalysis("AKBNK");
        selectTab(main, R.string.broker_aggregation_tab_name);
        RecyclerView table = main.findViewById(R.id.brokerage_aggregation_table);
        pickDay(main, R.id.counterparty_period_start, -10);
        OrderSubscription aggregation = OrderSubscription.getInstance(((DXMarketApplication) main.getApplication()).getServiceLocator(), "broker_aggregation");
        LaunchScenario.idleUntil(() -> aggregation.getStartTime() < System.currentTimeMillis() - 9 * 86_400_000L && aggregation.isUpToDate()
                && table.getChildCount() > 1 && !table.isLayoutRequested() && cell(table, table.getChildCount() - 1, 0).matches(".*\\d.*"));
        TextView broker = table.getChildAt(0).findViewById(R.id.table_start_view);
        assertTrue(broker.getText().toString().startsWith("Broker ") && broker.getWidth() > 0); // the server's broker, seen
        assertEquals(3, ((ViewGroup) table.getChildAt(0).findViewById(R.id.table_container)).getChildCount()); // the other columns
        assertEquals(100, percents(table), table.getChildCount()); // lot shares, largest first, rounded
        ViewGroup header = main.findViewById(R.id.header_container);
        assertTrue(text(header).trim().matches("Institution\\s+Total\\s+Net lots\\s+Avg cost")); // the headers' words
        assertEquals(broker.getWidth(), header.findViewById(R.id.table_start_view).getWidth()); // the header's columns above the rows'
        double tenDays = sizes(table);

        main.findViewById(R.id.rightBtn).performClick(); // the sort slider's next: by value
        LaunchScenario.idleUntil(() -> text(header).contains("Net volume") && !table.isLayoutRequested());
        assertEquals(100, percents(table), table.getChildCount()); // value shares, largest first

        main.findViewById(R.id.leftBtn).performClick(); // back to lots
        String totals = text(header);
        main.findViewById(R.id.aggregation_type_right_arrow).performClick(); // the next type: the buyers' lots only
        LaunchScenario.idleUntil(() -> !text(header).equals(totals) && sizes(table) > 0 && sizes(table) < 0.8 * tenDays);
        double bought = sizes(table);
        main.findViewById(R.id.filter_5).performClick(); // the five largest
        LaunchScenario.idleUntil(() -> table.getChildCount() == 5 && !table.isLayoutRequested());
        main.findViewById(R.id.filter_all).performClick();
        pickDay(main, R.id.counterparty_period_end, -5);
        LaunchScenario.idleUntil(() -> sizes(table) > 0 && sizes(table) < 0.8 * bought); // six days of the eleven
    }

    /** Held sideways, the hub builds its expanded tabs: the big chart's tab is named for it, and a tap selects it beside the chart. */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land")
    public void landscapeHubNamesItsChartTab() {
        Activity main = openAnalysis("AKBNK");
        selectTab(main, R.string.big_chart_tab_name);
        RecyclerView tabs = main.findViewById(R.id.tabs_list);
        LaunchScenario.idleUntil(() -> find(tabs, main.getString(R.string.big_chart_tab_name)).isSelected());
        assertTrue(main.findViewById(R.id.chart_view).isShown());
    }

    /** A tap on the period's start or end, and in the date picker it opens that many days from today and OK. */
    static void pickDay(Activity main, int period, int days) {
        main.findViewById(period).performClick();
        LaunchScenario.idleUntil(() -> ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("date_picker") != null);
        DatePickerDialog picker = (DatePickerDialog) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("date_picker");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.requireView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        LaunchScenario.idleUntil(() -> ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("date_picker") == null);
    }

    /** The text of a brokerage row's scrolling cell. */
    static String cell(RecyclerView table, int row, int column) {
        return ((TextView) ((ViewGroup) table.getChildAt(row).findViewById(R.id.table_container)).getChildAt(column)).getText().toString();
    }

    /** The rows' shares ("31%"), checked to fall from row to row; their sum. */
    static int percents(RecyclerView table) {
        int sum = 0, last = 100;
        for (int row = 0; row < table.getChildCount(); row++) {
            int percent = Integer.parseInt(cell(table, row, 0).replaceAll("\\D", ""));
            assertTrue(percent + " after " + last, percent <= last);
            sum += last = percent;
        }
        return sum;
    }

    /** The sum of the rows' short sizes (5,9K). */
    static double sizes(RecyclerView table) {
        double sum = 0;
        for (int row = 0; row < table.getChildCount(); row++) {
            String size = cell(table, row, 1);
            sum += parse(size.replaceAll("[KM]", "")) * (size.endsWith("K") ? 1e3 : size.endsWith("M") ? 1e6 : 1);
        }
        return sum;
    }

    static double total(TextView size) {
        return size.getText().length() == 0 ? 0 : parse(size.getText());
    }

    /** The logged-in main screen's watchlist tab; a tap on the symbol's row (it shows chosen) picks it; then the side menu's analysis entry. */
    static Activity openAnalysis(String symbol) {
        Activity main = WatchlistJobsTest.openWatchlistTab();
        ViewGroup table = main.findViewById(R.id.watchlist_table);
        LaunchScenario.idleUntil(() -> find(table, symbol) != null);
        View row = find(table, symbol);
        row.performClick();
        while (row.getParent() != table) row = (View) row.getParent();
        assertTrue(row.isSelected());
        openSideMenuEntry(main, main.getString(R.string.analysis));
        LaunchScenario.idleUntil(() -> screen(main) instanceof AnalysisScreenFragment && main.findViewById(R.id.nameText) != null);
        return main;
    }

    /** A tap on the hub's tab of that title (the tab strip scrolled to it). */
    static void selectTab(Activity main, int title) {
        RecyclerView tabs = main.findViewById(R.id.tabs_list);
        String text = main.getString(title);
        for (int i = 0; i < tabs.getAdapter().getItemCount() && find(tabs, text) == null; i++) {
            tabs.scrollToPosition(i);
            LaunchScenario.idleUntil(() -> !tabs.isLayoutRequested());
        }
        View tab = find(tabs, text);
        while (tab.getParent() != tabs) tab = (View) tab.getParent();
        tab.performClick();
    }

    /** The price of a depth row (its first text). */
    static double depthPrice(ViewGroup side, int row) {
        return parse(((TextView) side.getChildAt(row).findViewById(R.id.priceText)).getText());
    }

    static double parse(CharSequence text) {
        return Double.parseDouble(text.toString().replace(".", "").replace(",", "."));
    }

    static Fragment screen(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
