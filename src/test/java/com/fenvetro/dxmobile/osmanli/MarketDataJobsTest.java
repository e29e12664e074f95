package com.fenvetro.dxmobile.osmanli;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen;
import com.fenvetro.dxmarket.client.ui.generic.activity.OsmanSideNavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.IndexedEvent;

/** Part D's jobs (quotes, charts, depth, time and sales, aggregations, markets) from the start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarketDataJobsTest {

    @Test
    public void scratch() {
        LaunchScenario.launch();
        OsmanSideNavigationActivity main = Robolectric.buildActivity(OsmanSideNavigationActivity.class).setup().visible().get();
        main.handle(new IndexedEvent(main, GedikScreen.MARKETS.getCode()));
        long end = System.currentTimeMillis() + 3000;
        LaunchScenario.idleUntil(() -> System.currentTimeMillis() > end);
        dump(main.getWindow().getDecorView(), "");
    }

    private static void dump(View v, String indent) {
        String id = v.getId() != View.NO_ID ? " #" + Integer.toHexString(v.getId()) : "";
        try { id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
