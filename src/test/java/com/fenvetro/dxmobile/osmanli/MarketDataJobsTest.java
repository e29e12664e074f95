package com.fenvetro.dxmobile.osmanli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.CandleAggregation;
import unnamed.ChartModel2;
import unnamed.StudyTemplate;

/** Part D's jobs (quotes, charts, depth, time and sales, aggregations, markets) from the start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarketDataJobsTest extends ProcessStatics {


    /** The main screen opens on the markets tab; its first market's quote details as the server prices it. */
    @Test
    public void marketsQuoteDetails() {
        Activity main = LaunchScenario.loginToMain();
        TextView price = main.findViewById(R.id.quote_price);
        LaunchScenario.idleUntil(() -> price.getText().length() > 0);
        double last = LaunchScenario.server().getState().price("XU100");
        assertEquals(last, parse(price.getText()), 0.5);
        TextView volume = valueOf(main, "Market info volume");
        assertTrue(volume.getText().length() > 1);
    }

    /** The markets chart has the server's candles, and another period from the interval spinner gets its own. */
    @Test
    public void chartPeriods() {
        Activity main = LaunchScenario.loginToMain();
        ChartModel2 details = ChartModel2.get(((DXMarketApplication) main.getApplication()).getServiceLocator());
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

    private static double parse(CharSequence text) {
        return Double.parseDouble(text.toString().replace(".", "").replace(",", "."));
    }

    /** The value beside a market info title. */
    private static TextView valueOf(Activity screen, String title) {
        View item = find(screen.getWindow().getDecorView(), title);
        return (TextView) ((ViewGroup) item.getParent()).findViewById(R.id.text);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }
}
