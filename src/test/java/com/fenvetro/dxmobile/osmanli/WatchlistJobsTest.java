package com.fenvetro.dxmobile.osmanli;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.quote.table.GedikWatchListTable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import com.fenvetro.dxmarket.client.ui.generic.activity.GedikBaseSideNavigationActivity;
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen;

import stubs.server.ServerState;
import unnamed.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Part F's jobs: watchlists, search, news, analysis, comments, alerts, from the start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchlistJobsTest extends ProcessStatics {


    /** Job 10: after login the watchlist tab shows the seed watchlist's quotes, and a price move on the server shows. */
    @Test
    public void watchlistQuotesUpdate() {
        Activity main = openWatchlistTab();
        GedikWatchListTable table = main.findViewById(R.id.watchlist_table);
        LaunchScenario.idleUntil(() -> rowTexts(table).contains("AKBNK 41,52"));
        assertTrue(rowTexts(table).containsAll(java.util.Arrays.asList("THYAO 287,25", "GARAN 112,4")));
        LaunchScenario.server().getState().setPrice("AKBNK", 43.07);
        LaunchScenario.idleUntil(() -> rowTexts(table).contains("AKBNK 43,07"));
    }

    /** Job 11: the watchlists screen from the watchlist's menu; a public list picked there opens on the watchlist tab. */
    @Test
    public void publicWatchlistPicked() {
        ServerState state = LaunchScenario.server().getState();
        state.createWatchlist(null, "Airlines", java.util.Collections.singletonList("THYAO"));
        Activity main = openWatchlistTab();
        Shadows.shadowOf(main).clickMenuItem(531); // the watchlist screen's navigation item: the watchlists
        settle();
        ViewGroup lists = main.findViewById(R.id.public_watchlists_list);
        LaunchScenario.idleUntil(() -> lists.getChildCount() == 2);
        View airlines = lists.getChildAt(1);
        assertEquals("Airlines", ((TextView) airlines.findViewById(R.id.watch_list_name)).getText().toString());
        tap(airlines);
        settle();
        GedikWatchListTable table = main.findViewById(R.id.watchlist_table);
        LaunchScenario.idleUntil(() -> rowTexts(table).equals(java.util.Collections.singletonList("THYAO 287,25")));
    }

    /** A finger's tap at the view's left part (a down and an up at once). */
    static void tap(View v) {
        long now = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /**
     * The main screen after login, on its watchlist tab. The side menu's tap (TabEvent) and the bottom bar's
     * (IndexedEvent) reach no handler yet, so this calls the handler they stand for: the activity's openScreen.
     */
    static Activity openWatchlistTab() {
        return openTab(GedikScreen.WATCHLIST);
    }

    static GedikBaseSideNavigationActivity openTab(GedikScreen tab) {
        GedikBaseSideNavigationActivity main = (GedikBaseSideNavigationActivity) LaunchScenario.loginToMain();
        settle();
        main.openScreen(main.screens.get(tab));
        settle();
        return main;
    }

    /** Each table row as "SYMBOL last". */
    static List<String> rowTexts(GedikWatchListTable table) {
        settle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) table.getChildAt(i);
            ViewGroup cells = row.findViewById(R.id.table_container);
            rows.add(((TextView) row.findViewById(R.id.table_start_view)).getText() + " " + ((TextView) cells.getChildAt(0)).getText());
        }
        return rows;
    }

    /** Lets the server's replies arrive and the screen lay out (frames run as the clock goes on). */
    static void settle() {
        for (int i = 0; i < 40; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        }
    }

    static void dump(View v, String indent) {
        String id = "";
        try { if (v.getId() != View.NO_ID) id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { id = " #?"; }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + (v.getVisibility() != View.VISIBLE ? " (hidden)" : "") + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
