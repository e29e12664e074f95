package com.fenvetro.dxmobile.osmanli;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.table.GedikWatchListTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ServerState;
import unnamed.OrderEditorTabsFragment;
import unnamed.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The jobs: watchlists, search, news, analysis, comments, alerts, from the start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchlistJobsTest extends ProcessStatics {


    /**
     * After login the watchlist tab shows the seed watchlist's quotes, and a price move on the server shows.
     * A tapped row is the instrument the bottom bar's buy opens the editor on; an index's row is not.
     */
    @Test
    public void watchlistQuotesUpdate() {
        ServerState state = LaunchScenario.server().getState();
        List<String> seed = new ArrayList<>(state.watchlist(1).symbols);
        state.updateWatchlist(state.watchlist(1), null, Arrays.asList("AKBNK", "THYAO", "GARAN", "XU100"));
        try {
            FragmentActivity main = (FragmentActivity) openWatchlistTab();
            GedikWatchListTable table = main.findViewById(R.id.watchlist_table);
            LaunchScenario.idleUntil(() -> rowTexts(table).contains("AKBNK 41,52"));
            assertTrue(rowTexts(table).containsAll(java.util.Arrays.asList("THYAO 287,25", "GARAN 112,4")));
            TextView last = (TextView) ((ViewGroup) table.getChildAt(0).findViewById(R.id.table_container)).getChildAt(0);
            assertTrue(android.graphics.Color.alpha(last.getCurrentTextColor()) > 0); // the price shows, in the theme's text colour
            state.setPrice("AKBNK", 43.07);
            LaunchScenario.idleUntil(() -> rowTexts(table).contains("AKBNK 43,07"));
            buyOnRow(main, "GARAN", "GARAN");
            main.findViewById(R.id.watchlist).performClick();
            settle();
            buyOnRow(main, "XU100", "GARAN");
        } finally {
            state.updateWatchlist(state.watchlist(1), null, seed);
        }
    }

    /** The watchlist row of `row` tapped, then the bottom bar's buy: the order editor opens on `traded`'s quote. */
    private static void buyOnRow(FragmentActivity main, String row, String traded) {
        GedikWatchListTable table = main.findViewById(R.id.watchlist_table);
        find(table, row).performClick();
        main.findViewById(R.id.quick_navigation_buy_btn).performClick();
        LaunchScenario.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof OrderEditorTabsFragment);
        OrderEditorDataHolder holder = OrderJobsTest.editor((OrderEditorTabsFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        LaunchScenario.idleUntil(() -> traded.equals(holder.getModel().getState().getQuote().getInstrument().getSymbol()));
    }

    /** The watchlists screen from the watchlist's menu; a public list picked there opens on the watchlist tab. */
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

    /** On the watchlists screen a list's row below the first shows its name inside the row, as the first does. */
    @Test
    public void watchlistsScreenShowsRowsBelowTheFirst() {
        ServerState state = LaunchScenario.server().getState();
        ServerState.Watchlist airlines = state.createWatchlist(null, "Airlines", Collections.singletonList("THYAO"));
        try {
            Activity main = openWatchlistTab();
            Shadows.shadowOf(main).clickMenuItem(531);
            settle();
            ViewGroup lists = main.findViewById(R.id.public_watchlists_list);
            LaunchScenario.idleUntil(() -> lists.getChildCount() >= 2); // the seed's public list, then this one (and an earlier test's)
            settle();
            TextView name = lists.getChildAt(1).findViewById(R.id.watch_list_name);
            assertTrue(name.getText().length() > 0);
            assertTrue(name.getGlobalVisibleRect(new android.graphics.Rect())); // not laid out below its row, out of sight
        } finally {
            state.removeWatchlist(airlines);
        }
    }

    /**
     * The watchlists screen's add button names a list whose instruments are ticked in the search; opened on
     * the watchlist tab, its editor moves one up and takes one out; back on the watchlists screen it is
     * renamed and deleted. The server keeps each step.
     */
    @Test
    public void watchlistCreatedEditedRenamedDeleted() {
        Activity main = openWatchlistTab();
        Shadows.shadowOf(main).clickMenuItem(531);
        settle();
        Shadows.shadowOf(main).clickMenuItem(532); // the watchlists screen's add button
        AlertDialog naming = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) naming.findViewById(R.id.watchlist_name)).setText("Banks");
        naming.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Activity search = LaunchScenario.next(main);
        ViewGroup results = search.findViewById(R.id.hL);
        List<String> ticked = Arrays.asList("AKBNK", "GARAN", "THYAO");
        for (String symbol : ticked) {
            ((EditText) search.findViewById(R.id.dp)).setText(symbol);
            LaunchScenario.idleUntil(() -> titles(results, R.id.instrument_name).equals(Collections.singletonList(symbol)));
            ((View) find(results, symbol).getParent()).findViewById(R.id.watch_checkbox).performClick();
        }
        LaunchScenario.back(search, main);
        LaunchScenario.idleUntil(() -> ticked.equals(symbols("Banks")) && myList(main, "Banks") != null);

        tap(myList(main, "Banks")); // opens it on the watchlist tab
        GedikWatchListTable table = main.findViewById(R.id.watchlist_table);
        LaunchScenario.idleUntil(() -> rowTexts(table).size() == 3);
        Shadows.shadowOf(main).clickMenuItem(530); // its editor
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.orderableView) != null && titles(main.findViewById(R.id.orderableView), android.R.id.text1).equals(ticked));
        RecyclerView editor = main.findViewById(R.id.orderableView);
        drag(editor, 2, 1);
        LaunchScenario.idleUntil(() -> titles(editor, android.R.id.text1).equals(Arrays.asList("AKBNK", "THYAO", "GARAN")));
        View toggle = ((View) find(editor, "AKBNK").getParent()).findViewById(R.id.watchlist_item_toggle);
        assertTrue(toggle.getWidth() > 0); // the toggle that takes an instrument out shows
        toggle.performClick();
        main.onBackPressed();
        LaunchScenario.idleUntil(() -> Arrays.asList("THYAO", "GARAN").equals(symbols("Banks")));
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.watchlist_table) != null && rowTexts(main.findViewById(R.id.watchlist_table)).size() == 2);

        Shadows.shadowOf(main).clickMenuItem(531);
        settle();
        View row = myList(main, "Banks");
        rename(row, "Lenders");
        LaunchScenario.idleUntil(() -> symbols("Banks") == null && symbols("Lenders") != null);
        row.findViewById(R.id.watch_list_menu_button).performClick();
        row.findViewById(R.id.watch_list_delete_button).performClick();
        LaunchScenario.idleUntil(() -> symbols("Lenders") == null && myList(main, "Lenders") == null);
    }

    /** A list renamed on the watchlists screen and then opened goes by its new name (the watchlists screen's title names the open list). */
    @Test
    public void renamedWatchlistKeepsItsName() {
        ServerState state = LaunchScenario.server().getState();
        state.createWatchlist(state.user("trader"), "Banks", Arrays.asList("AKBNK", "GARAN"));
        Activity main = openWatchlistTab();
        Shadows.shadowOf(main).clickMenuItem(531);
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.preview_watchlists_list) != null && myList(main, "Banks") != null);
        View row = myList(main, "Banks");
        rename(row, "Lenders");
        LaunchScenario.idleUntil(() -> symbols("Banks") == null && symbols("Lenders") != null);
        settle();
        tap(myList(main, "Lenders")); // opens it on the watchlist tab
        settle();
        Shadows.shadowOf(main).clickMenuItem(531); // the watchlists screen's title names the open list
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.watchlists_title) != null);
        assertTrue(((TextView) main.findViewById(R.id.watchlists_title)).getText().toString().endsWith("Lenders"));
    }

    /** A row's menu on the watchlists screen, its rename button, the new name, done. */
    private static void rename(View row, String name) {
        row.findViewById(R.id.watch_list_menu_button).performClick();
        row.findViewById(R.id.watch_list_rename_button).performClick();
        ((EditText) row.findViewById(R.id.watch_list_name_edit)).setText(name);
        row.findViewById(R.id.watch_list_done_button).performClick();
    }

    /** A guest's watchlists screen shows the public lists only, with no add button and no actions on them. */
    @Test
    public void guestWatchlistsReadOnly() {
        Activity onboarding = LaunchScenario.launch();
        androidx.viewpager.widget.ViewPager pager = onboarding.findViewById(R.id.view_pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        onboarding.findViewById(R.id.button).performClick();
        Activity main = LaunchScenario.next(onboarding);
        settle();
        main.findViewById(R.id.watchlist).performClick();
        settle();
        Shadows.shadowOf(main).clickMenuItem(531);
        settle();
        ViewGroup lists = main.findViewById(R.id.public_watchlists_list);
        LaunchScenario.idleUntil(() -> lists.getChildCount() > 0);
        assertFalse(main.findViewById(R.id.preview_watchlists_list).isShown());
        assertFalse(lists.getChildAt(0).findViewById(R.id.watch_list_menu_button).isShown());
        assertNull(((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(532));
    }

    /** The watchlist's columns screen lists the table's columns; one taken out there leaves the table. */
    @Test
    public void watchlistColumnsChosen() {
        Activity main = openWatchlistTab();
        LaunchScenario.idleUntil(() -> find(main.findViewById(R.id.watchlist_table_header), "Bid") != null);
        Shadows.shadowOf(main).clickMenuItem(521); // the watchlist's columns
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.columns_list) != null && find(main.findViewById(R.id.columns_list), "Bid") != null);
        View toggle = ((View) find(main.findViewById(R.id.columns_list), "Bid").getParent()).findViewById(R.id.column_toggle);
        assertTrue(toggle.getWidth() > 0 && toggle.getHeight() > 0); // the column's toggle shows
        assertTrue(find(main.findViewById(R.id.columns_list), "Net change") != null && find(main.findViewById(R.id.columns_list), "Equity group") != null);
        toggle.performClick();
        main.onBackPressed();
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.watchlist_table_header) != null && find(main.findViewById(R.id.watchlist_table_header), "Ask") != null);
        assertNull(find(main.findViewById(R.id.watchlist_table_header), "Bid"));
    }

    /**
     * The analysis screen's search button opens the instrument search; typed text finds the server's
     * instruments, and a filter of the types the server finds among them narrows the list.
     */
    @Test
    public void instrumentSearch() {
        Activity main = AnalysisJobsTest.openAnalysis("AKBNK");
        Shadows.shadowOf(main).clickMenuItem(343); // the analysis screen's search button
        settle();
        Activity search = LaunchScenario.next(main);
        ViewGroup results = search.findViewById(R.id.hL);
        ((EditText) search.findViewById(R.id.dp)).setText("a");
        LaunchScenario.idleUntil(() -> titles(results, R.id.titleView).size() == 4 && titles(results, R.id.titleView).containsAll(Arrays.asList("AKBNK", "GARAN", "THYAO", "XBANK")));
        // the typed letters are drawn in the highlight colour, not a transparent one
        android.text.Spanned title = (android.text.Spanned) ((TextView) results.getChildAt(0).findViewById(R.id.titleView)).getText();
        assertTrue(android.graphics.Color.alpha(title.getSpans(0, title.length(), android.text.style.ForegroundColorSpan.class)[0].getForegroundColor()) > 0);
        ViewGroup filters = search.findViewById(R.id.filtersRecycler);
        String indexes = search.getString(R.string.search_filter_indexes);
        LaunchScenario.idleUntil(() -> find(filters, indexes) != null && find(filters, search.getString(R.string.search_filter_stocks)) != null);
        find(filters, indexes).performClick();
        LaunchScenario.idleUntil(() -> titles(results, R.id.titleView).equals(Collections.singletonList("XBANK")));
    }

    /** The texts of the rows' views of that id, in the order shown. */
    static List<String> titles(ViewGroup rows, int id) {
        settle();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++)
            titles.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
        return titles;
    }

    /** A finger on the row's drag handle takes it up just past the top of the row at `to` and lets go. */
    static void drag(RecyclerView list, int from, int to) {
        View row = list.getChildAt(from), handle = row.findViewById(R.id.watchlist_item_drag_handle);
        float x = handle.getLeft() + handle.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        float end = list.getChildAt(to).getTop() - row.getHeight() / 4f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 12; i++) { // the last ones where it ends, as the rows make way
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_MOVE, x, y + (end - y) * Math.min(i, 10) / 10, 0));
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, x, end, 0));
        settle();
    }

    /** The symbols of the seed user's own list of that name on the server, or null. */
    private static List<String> symbols(String name) {
        ServerState state = LaunchScenario.server().getState();
        for (ServerState.Watchlist w : state.watchlists(state.user("trader")))
            if (w.name.equals(name) && !state.watchlists(null).contains(w))
                return new ArrayList<>(w.symbols);
        return null;
    }

    /** The row of the user's own list of that name on the watchlists screen, or null. */
    private static View myList(Activity main, String name) {
        View label = find(main.findViewById(R.id.preview_watchlists_list), name);
        return label == null ? null : (View) label.getParent().getParent();
    }

    /** A finger's tap at the view's left part (a down and an up at once). */
    static void tap(View v) {
        long now = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** The main screen after login, on its watchlist tab (the bottom bar's watchlist button). */
    static Activity openWatchlistTab() {
        Activity main = LaunchScenario.loginToMain();
        settle();
        main.findViewById(R.id.watchlist).performClick();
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

    /** With the user's own list open on the watchlist tab, the watchlist controller does not call the watchlist empty. */
    @Test
    public void ownWatchlistOpenIsNotEmpty() {
        ServerState state = LaunchScenario.server().getState();
        ServerState.Watchlist banks = state.createWatchlist(state.user("trader"), "Banks", Collections.singletonList("AKBNK"));
        try {
            Activity main = openWatchlistTab();
            Shadows.shadowOf(main).clickMenuItem(531);
            LaunchScenario.idleUntil(() -> main.findViewById(R.id.preview_watchlists_list) != null && myList(main, "Banks") != null);
            tap(myList(main, "Banks"));
            LaunchScenario.idleUntil(() -> main.findViewById(R.id.watchlist_table) != null && rowTexts(main.findViewById(R.id.watchlist_table)).size() == 1);
            assertFalse(((com.fenvetro.dxmarket.client.DXMarketApplication) main.getApplication()).getWatchlistPresenter().isWatchlistEmpty());
        } finally {
            state.removeWatchlist(banks);
        }
    }
}
