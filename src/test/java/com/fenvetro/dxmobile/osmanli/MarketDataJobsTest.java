package com.fenvetro.dxmobile.osmanli;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen;
import com.fenvetro.dxmarket.client.ui.generic.activity.OsmanSideNavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import unnamed.IndexedEvent;

/** Part D's jobs (quotes, charts, depth, time and sales, aggregations, markets) from the start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {MarketDataJobsTest.RealTabHost.class, MarketDataJobsTest.RealTabSpec.class})
public class MarketDataJobsTest {

    /** Robolectric's TabHost shadow keeps tabs of its own and finds the tab widget only through an activity: the real TabHost runs. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Test
    public void hosted() {
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(java.security.Permission perm) { }
            @Override public void checkExit(int status) { new Throwable("EXIT " + status).printStackTrace(System.out); }
        });
        LaunchScenario.launch();
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> c =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
        c.get().setTheme(com.fenvetro.dxmobile.osmanli.R.style.Gedik_Light);
        androidx.appcompat.app.AppCompatActivity host = c.setup().visible().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.fenvetro.dxmarket.client.ui.market.info.MarketInfoFragment()).commitNow();
        long end = System.currentTimeMillis() + 4000;
        LaunchScenario.idleUntil(() -> System.currentTimeMillis() > end);
        dump(host.getWindow().getDecorView(), "");
    }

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
