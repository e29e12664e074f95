package com.fenvetro.dxmobile.osmanli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.alert.chart.AlertMiniChartView;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartTheme;
import com.fenvetro.dxmarket.client.ui.quote.minichart.MiniChartStyle;
import com.fenvetro.dxmarket.client.ui.quote.study.StudiesListView;
import com.fenvetro.dxmarket.client.ui.quote.study.activity.StudyActivity;
import com.fenvetro.mobtr.api.DecimalUtil;
import com.fenvetro.mobtr.api.DecimalValue;
import com.fenvetro.mobtr.api.ElementList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.MarketDataRequests;
import unnamed.CandleAggregation;
import unnamed.Chart;
import unnamed.MultiQuoteDetailsSubscription;
import unnamed.FundamentalsDataResponse;
import unnamed.FundamentalsDataResult;
import unnamed.FundamentalsLiveObject;
import unnamed.InstrumentData;
import unnamed.InstrumentPropertyEnum;
import unnamed.MarketQuote;
import unnamed.OrderEditorTabsFragment;
import unnamed.StudyListFragment;
import unnamed.StudyTemplate;

/** The jobs (quotes, charts, depth, time and sales, aggregations, markets) from the start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarketDataJobsTest extends ProcessStatics {


    /** The markets screen from the side menu; its first market's quote details as the server prices it. */
    @Test
    public void marketsQuoteDetails() {
        Activity main = openMarkets();
        TextView price = main.findViewById(R.id.quote_price);
        LaunchScenario.idleUntil(() -> price.getText().toString().matches(".*\\d.*"));
        double last = LaunchScenario.server().getState().price("XU100");
        assertEquals(last, parse(price.getText()), 0.5);
        TextView volume = valueOf(main, "Volume");
        assertTrue(volume.getText().length() > 1);
        assertTrue(main.findViewById(R.id.open_symbol_button).getWidth() > 0); // the chart's alert button has room
    }

    /** The markets screen's USD/TRY tab: its quote and market info come from the server's tape. */
    @Test
    public void marketsOtherTab() {
        Activity main = openMarkets();
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(4).performClick();
        MarketQuote quote = new MarketDataRequests(LaunchScenario.server().getState()).quote("USDTRY");
        TextView price = main.findViewById(R.id.quote_price);
        // the quote line shows the bid (the instrument does not ask for the last price)
        LaunchScenario.idleUntil(() -> price.getText().toString().matches(".*\\d.*")
                && Math.abs(parse(price.getText()) - DecimalUtil.toDouble(quote.getBid())) < 0.005);
        LaunchScenario.idleUntil(() -> valueOf(main, "High").getText().length() > 1);
        // market info shows short values: one fraction digit, none when it would be 0 (34.07 shows 34)
        assertEquals(DecimalUtil.toDouble(quote.getDailyHigh()), parse(valueOf(main, "High").getText()), 0.1);
        assertEquals(DecimalUtil.toDouble(quote.getDailyLow()), parse(valueOf(main, "Low").getText()), 0.1);
    }

    /** The markets chart has the server's candles; another period from the interval spinner gets its own. */
    @Test
    public void chartPeriods() {
        Activity main = openMarkets();
        MultiQuoteDetailsSubscription details = MultiQuoteDetailsSubscription.get(((DXMarketApplication) main.getApplication()).getServiceLocator());
        LaunchScenario.idleUntil(() -> details.getDetails("Markets") != null && details.getDetails("Markets").getChart().getPointCount() > 0);
        assertEquals(CandleAggregation.DAY, details.getDetails("Markets").getAggregation());
        Spinner periods = main.findViewById(R.id.interval_spinner);
        int hour = -1;
        for (int i = 0; i < periods.getCount(); i++)
            if (CandleAggregation.HOUR_1.equals(((StudyTemplate) periods.getItemAtPosition(i)).getPeriod()))
                hour = i;
        periods.setSelection(hour);
        LaunchScenario.idleUntil(() -> CandleAggregation.HOUR_1.equals(details.getDetails("Markets").getAggregation()));
        com.fenvetro.mobtr.api.IntList time = details.getDetails("Markets").getChart().getTimestamp();
        assertTrue(time.getSize() > 1);
        assertEquals(0, time.get(1) % 3600);
    }

    /** The chart's studies button opens the study screens on the list of the chart's studies. */
    @Test
    public void chartStudies() {
        Activity main = openMarkets();
        main.findViewById(R.id.studies_button).performClick();
        LaunchScenario.idleUntil(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        FragmentActivity studies = (FragmentActivity) LaunchScenario.next(main);
        assertTrue(studies instanceof StudyActivity);
        LaunchScenario.idleUntil(() -> studies.getSupportFragmentManager().findFragmentById(R.id.dashboard_container) instanceof StudyListFragment);
        StudiesListView list = studies.findViewById(R.id.studies_list);
        ChartDataHolder chart = ((DXMarketApplication) studies.getApplication()).getDataComponent().get(ChartDataHolder.class);
        assertEquals(chart.getParams().getIndicators().copyIndicators().size(), list.getAdapter().getCount());
    }

    /**
     * The analysis hub's chart has the server's candles of its instrument (the last close at the server's
     * price); the 15 minutes from its spinner get their own, drawn on the chart's background with bodies in the
     * theme's rising and falling colours.
     */
    @Test
    public void analysisChartPeriods() {
        Activity main = AnalysisJobsTest.openAnalysis("AKBNK");
        MultiQuoteDetailsSubscription details = MultiQuoteDetailsSubscription.get(((DXMarketApplication) main.getApplication()).getServiceLocator());
        LaunchScenario.idleUntil(() -> details.getDetails("ANALYSIS_SCREEN") != null && details.getDetails("ANALYSIS_SCREEN").getChart().getPointCount() > 1);
        Chart candles = details.getDetails("ANALYSIS_SCREEN").getChart();
        assertEquals(LaunchScenario.server().getState().price("AKBNK"), DecimalUtil.toDouble(candles.getClose().get(candles.getPointCount() - 1)), 0.001);

        Spinner periods = main.findViewById(R.id.chart_period_spinner);
        for (int i = 0; i < periods.getCount(); i++)
            if (CandleAggregation.MIN_15.equals(((StudyTemplate) periods.getItemAtPosition(i)).getPeriod()))
                periods.setSelection(i);
        LaunchScenario.idleUntil(() -> CandleAggregation.MIN_15.equals(details.getDetails("ANALYSIS_SCREEN").getAggregation()));
        com.fenvetro.mobtr.api.IntList time = details.getDetails("ANALYSIS_SCREEN").getChart().getTimestamp();
        assertTrue(time.getSize() > 1);
        assertEquals(0, time.get(1) % 900);
        View chart = main.findViewById(R.id.chart_view);
        Bitmap drawn = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(drawn));
        ChartTheme theme = new ChartTheme(main); // the colours the chart view draws with
        int background = 0, bodies = 0;
        for (int x = 0; x < drawn.getWidth(); x++)
            for (int y = 0; y < drawn.getHeight(); y++)
                if (drawn.getPixel(x, y) == theme.getBackgroundColor())
                    background++;
                else if (drawn.getPixel(x, y) == theme.getCandleUpColor() || drawn.getPixel(x, y) == theme.getCandleDownColor())
                    bodies++;
        assertTrue(background + " background pixels", background > drawn.getWidth() * drawn.getHeight() / 2); // filled, not a line across
        assertTrue(bodies + " candle pixels", bodies > time.getSize()); // bodies, not one-pixel dots
    }

    /**
     * An alert set from the markets chart's button (the alert editor on its instrument): its row in the alerts
     * list draws the mini chart of the instrument's candles, which the server sends with the list.
     */
    @Test
    public void alertRowMiniChart() {
        Activity main = openMarkets();
        LaunchScenario.idleUntil(() -> ((TextView) main.findViewById(R.id.quote_price)).getText().toString().matches(".*\\d.*"));
        main.findViewById(R.id.open_symbol_button).performClick();
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.price_edit) != null);
        ((EditText) main.findViewById(R.id.price_edit)).setText(String.valueOf(Math.round(LaunchScenario.server().getState().price("XU100") * 1.1)));
        main.findViewById(345).performClick(); // the editor's confirm
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.price_edit) == null);
        openSideMenuEntry(main, main.getString(R.string.alerts));
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.alertsRecycler) != null && text(main.findViewById(R.id.alertsRecycler), "XU100") != null);
        AlertMiniChartView chart = find(main.findViewById(R.id.alertsRecycler), AlertMiniChartView.class);
        Bitmap drawn = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(drawn));
        MiniChartStyle style = new MiniChartStyle(main); // rising and falling stretches of the line
        int first = drawn.getWidth(), last = -1; // the line runs across the chart
        for (int x = 0; x < drawn.getWidth(); x++)
            for (int y = 0; y < drawn.getHeight(); y++)
                if (drawn.getPixel(x, y) == style.getPrimaryColor() || drawn.getPixel(x, y) == style.getSecondaryColor()) {
                    first = Math.min(first, x);
                    last = x;
                }
        assertTrue(first + ".." + last, last - first > drawn.getWidth() / 2);
    }

    /**
     * The order editor (from a quote, as the user opens it) subscribes its instrument's fundamentals;
     * the server's figures reach the app at the instrument's last price. No screen of this brand shows them (README).
     */
    @Test
    public void fundamentalsOfTheEditorsInstrument() {
        OrderEditorTabsFragment editor = OrderJobsTest.openEditor("AKBNK");
        FundamentalsLiveObject fundamentals = FundamentalsLiveObject.create(
                ((DXMarketApplication) editor.requireActivity().getApplication()).getServiceLocator());
        LaunchScenario.idleUntil(() -> editorsFundamentals(fundamentals) != null);
        InstrumentData data = editorsFundamentals(fundamentals).getData();
        double value = DecimalValue.toDouble(data.getEntry(InstrumentPropertyEnum.MARKET_VALUE).getValue());
        double capital = DecimalValue.toDouble(data.getEntry(InstrumentPropertyEnum.STOCK_CAPITAL).getValue());
        assertEquals(LaunchScenario.server().getState().price("AKBNK"), value / capital, 0.001);
        assertEquals(value / DecimalValue.toDouble(data.getEntry(InstrumentPropertyEnum.NET_INCOME).getValue()),
                DecimalValue.toDouble(data.getEntry(InstrumentPropertyEnum.PE_RATIO).getValue()), 0.01);
        assertEquals("TRY", data.getCurrency(data.getEntry(InstrumentPropertyEnum.MARKET_VALUE)).getCurrencyCode());
    }

    private static FundamentalsDataResult editorsFundamentals(FundamentalsLiveObject fundamentals) {
        ElementList results = ((FundamentalsDataResponse) fundamentals.getData()).getResult();
        for (int i = 0; i < results.size(); i++)
            if ("OrderEditor".equals(((FundamentalsDataResult) results.get(i)).getId()))
                return (FundamentalsDataResult) results.get(i);
        return null;
    }

    /** The logged-in main screen (on the portfolio), then its side menu's markets entry. */
    private static Activity openMarkets() {
        Activity main = LaunchScenario.loginToMain();
        openSideMenuEntry(main, main.getString(R.string.nav_tab_markets));
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.quote_price) != null);
        return main;
    }


    private static double parse(CharSequence text) {
        return Double.parseDouble(text.toString().replace(".", "").replace(",", "."));
    }

    /** The value beside a market info title. */
    private static TextView valueOf(Activity screen, String title) {
        View item = find(screen.getWindow().getDecorView(), title);
        return (TextView) ((ViewGroup) item.getParent()).findViewById(R.id.text);
    }
}
