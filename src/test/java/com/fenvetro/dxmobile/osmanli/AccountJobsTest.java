/*
 * Drives the app's screens under Robolectric: LaunchScenario logs in to the main activity, a test
 * changes the server through its ServerState directly, and idleUntil runs the main looper until
 * the views show the change. Views are found by id and by visible text, with labels taken from
 * string resources, so the checks match whatever text the resources give. The row and cash helpers
 * read tables and the portfolio summary as shown, and helpers from OrderJobsTest and MoneyJobsTest
 * reach the order editor and the current screen.
 */
package com.fenvetro.dxmobile.osmanli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.server.ServerState;
import unnamed.OrderEditorTabsFragment;
import unnamed.ProtectedOrderValidationParams;
import unnamed.R;

/** The jobs from the start: orders, positions, the account's balances and limits. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: below the portfolio's summary its table has room
public class AccountJobsTest extends ProcessStatics {

    /**
     * The orders screen (bottom bar) lists the account's working order under its "working" filter; the row
     * menu's delete opens the order editor's edit page on the order (its instrument, price and size; one row of tabs,
     * which switch their content), whose details button cancels the order once confirmed; back on the orders screen
     * the order has left that list and shows under the "cancelled" filter.
     */
    @Test
    public void ordersListFiltersAndCancel() {
        Activity main = LaunchScenario.loginToMain();
        ServerState state = LaunchScenario.server().getState();
        // 3000 comes back in the editor as "30,00" below, so the server takes prices in hundredths
        // here too.
        state.issueOrder(1001, "AKBNK", true, true, 10, 3000); // under the market: works
        main.findViewById(R.id.quick_navigation_orders).performClick();
        // row is null until the table exists and has laid out the order's row, so the wait covers
        // the list's loading.
        LaunchScenario.idleUntil(() -> row(main, R.id.orders_table, "AKBNK") != null);
        row(main, R.id.orders_table, "AKBNK").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0); // "delete"
        // The details button alone is not enough: the wait also needs the order type container to
        // be visible on screen.
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.order_details_button) != null
                && main.findViewById(R.id.order_type_container).getGlobalVisibleRect(new Rect())); // the order's fields on screen
        // The editor fills its fields after it opens, so the size is polled before the price is
        // read.
        LaunchScenario.idleUntil(() -> text(main.findViewById(R.id.size_edit)).equals("10")); // the order's size and price
        // The price shows with a comma as decimal separator.
        assertEquals("30,00", text(main.findViewById(R.id.price_edit)));
        assertFalse(main.findViewById(R.id.tabs_list).isShown()); // one row of tabs, the page's own, which switch their content
        ((ViewGroup) main.findViewById(R.id.tabsRecycler)).getChildAt(1).performClick(); // "Market depth"
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.aggregated_market_depth).isShown() && !main.findViewById(R.id.market_info_layout).isShown());
        assertEquals("AKBNK", ((GedikBaseApplication) main.getApplication()).getDataComponent() // the quote on top follows it
                .get(InstrumentRepository.class).getTradableInstrument().getSymbol());
        // The row menu is still the latest dialog; keeping it lets the wait below notice when the
        // confirmation dialog replaces it.
        Dialog menu = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.order_details_button).performClick();
        LaunchScenario.idleUntil(() -> ShadowDialog.getLatestDialog() != menu);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Back on the orders screen the wait needs both the filter tabs and the table present and
        // the AKBNK row gone from the working filter.
        main.findViewById(R.id.quick_navigation_orders).performClick();
        LaunchScenario.idleUntil(() -> main.findViewById(android.R.id.tabs) != null && main.findViewById(R.id.orders_table) != null
                && row(main, R.id.orders_table, "AKBNK") == null);
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(3).performClick(); // "cancelled"
        LaunchScenario.idleUntil(() -> row(main, R.id.orders_table, "AKBNK") != null);
    }

    /**
     * A filled buy is a position on the portfolio, the start screen; selling it closes the position, its
     * row goes and the cash the buy took comes back. A futures contract's position is on the derivatives tab, with
     * that tab's figures.
     */
    @Test
    public void positionsAndClose() {
        Activity main = LaunchScenario.loginToMain();
        ServerState state = LaunchScenario.server().getState();
        // Cash counts as loaded once it holds a nonzero digit; that text is kept as the baseline
        // for both waits below.
        LaunchScenario.idleUntil(() -> cash(main).matches(".*[1-9].*"));
        String cash = cash(main);
        state.issueOrder(1001, "GARAN", true, false, 3, 0); // market: fills at once
        // Waiting for both the row and a changed cash keeps the assertion below from running
        // before the positions have loaded.
        LaunchScenario.idleUntil(() -> row(main, R.id.positions, "GARAN") != null && !cash(main).equals(cash));
        assertFalse(main.findViewById(R.id.extra_container).isShown()); // no loading spinner under the loaded positions
        state.issueOrder(1001, "GARAN", false, false, 3, 0);
        // Selling the same 3 closes the position, and cash must return to the exact baseline text.
        LaunchScenario.idleUntil(() -> row(main, R.id.positions, "GARAN") == null && cash(main).equals(cash));
        // The futures order goes in before the tab switch, so its row is awaited on the
        // derivatives tab.
        state.issueOrder(1001, "F_XU0301224", true, false, 1, 0);
        ((TabLayout) main.findViewById(R.id.filter_tab)).getTabAt(1).view.performClick(); // "Derivatives"
        LaunchScenario.idleUntil(() -> row(main, R.id.positions, "F_XU0301224") != null);
        assertTrue(text(main.findViewById(R.id.account_summary_layout)).contains(main.getString(R.string.acc_cash_collateral)));
    }

    /** The portfolio summary's cash row ("available assets"), as shown. */
    private static String cash(Activity main) {
        // The regex keeps the first run of non-spaces after the label and a space, e.g. label then
        // " 5.000 ..." gives "5.000". A missing summary gives ""; text without the label comes
        // back whole.
        View summary = main.findViewById(R.id.account_summary_layout);
        return summary == null ? "" : text(summary).replaceAll(".*" + main.getString(R.string.acc_available_assets) + " ([^ ]*).*", "$1");
    }

    /**
     * The side menu's account screen shows the selected account's cash and, opened, its limits (switching
     * accounts has no way in from this brand: README).
     */
    @Test
    public void accountLimits() {
        Activity main = LaunchScenario.loginToMain();
        View screen = openMyAccount(main);
        String cash = main.getString(R.string.my_account_cash);
        // Waits for the cash label followed by a space and a nonzero digit, so an unloaded zero
        // does not pass.
        LaunchScenario.idleUntil(() -> text(screen).matches(".*" + cash + " [1-9].*"));
        String limits = main.getString(R.string.my_account_my_limit_info);
        // Opening the limits section is what puts the trading-limit line on the screen.
        clickText(screen, limits);
        LaunchScenario.idleUntil(() -> text(screen).contains(main.getString(R.string.my_account_stocks_cash_trading_limit)));
    }

    /**
     * A viewer: the viewer login sees its account's cash on the portfolio, but the account trades nothing
     * (the server's permissions): the bottom bar's buy and sell are off, the side menu has about us where a member
     * has money transfers, and an order from the side menu's trade item is refused by the server.
     */
    @Test
    public void viewerSeesTheAccountButCannotTrade() {
        // The switcher's child 1 is the viewer tab, selected before logging in.
        Activity login = LaunchScenario.loginScreen();
        ((ViewGroup) login.findViewById(R.id.switcher)).getChildAt(1).performClick(); // the viewer tab
        Activity main = LaunchScenario.logIn(login, "watcher", "watcher-pass");
        // The viewer's cash shows with a dot as grouping separator.
        LaunchScenario.idleUntil(() -> cash(main).equals("5.000"));
        assertFalse(main.findViewById(R.id.quick_navigation_buy_btn).isEnabled());
        assertFalse(main.findViewById(R.id.quick_navigation_sell_btn).isEnabled());
        openSideMenu(main);
        // About us appearing means the side menu is built, so the absence of money transfers below
        // is meaningful.
        LaunchScenario.idleUntil(() -> find(main.findViewById(R.id.navigation_list), main.getString(R.string.about_us)) != null);
        assertNull(find(main.findViewById(R.id.navigation_list), main.getString(R.string.nav_tab_money_transfers)));
        // Picking GARAN first gives the trade item an instrument to open the editor on.
        OrderJobsTest.pick(main, "GARAN");
        openSideMenu(main);
        clickText(main.findViewById(R.id.navigation_list), main.getString(R.string.button_trade));
        LaunchScenario.idleUntil(() -> MoneyJobsTest.screen(main) instanceof OrderEditorTabsFragment);
        OrderEditorTabsFragment editor = (OrderEditorTabsFragment) MoneyJobsTest.screen(main);
        // The size is entered only once the editor's model holds ProtectedOrderValidationParams.
        LaunchScenario.idleUntil(() -> OrderJobsTest.editor(editor).getModel().getState().getOrderValidation() instanceof ProtectedOrderValidationParams);
        ((EditText) editor.requireView().findViewById(R.id.size_edit)).setText("1");
        OrderJobsTest.approve(editor);
        // The server's refusal text is searched for anywhere in the window.
        LaunchScenario.idleUntil(() -> text(main.getWindow().getDecorView()).contains("A viewer's account does not trade"));
        ServerState state = LaunchScenario.server().getState();
        // The server side confirms it: the watcher has no order recorded.
        assertTrue(state.orders(state.user("watcher")).isEmpty());
    }

    /** The side menu's "my account" entry; returns the screen's content. */
    private static View openMyAccount(Activity main) {
        openSideMenu(main);
        // One second of looper time lets the side menu open before its entry is clicked.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        clickText(main.findViewById(R.id.navigation_list), main.getString(R.string.nav_tab_my_account));
        // The recycler view appearing marks the account screen as loaded; the content frame around
        // it is returned.
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.recycler_view) != null);
        return main.findViewById(R.id.content_frame);
    }

    /** Clicks the row (a direct child of a list) or view holding a text view with this text. */
    private static void clickText(View root, String label) {
        // Climbs from the matching text view until the parent is a RecyclerView, so the whole list
        // row is clicked; outside a list it climbs to the topmost view.
        View found = find(root, label);
        while (found.getParent() instanceof View && !(found.getParent() instanceof RecyclerView))
            found = (View) found.getParent();
        found.performClick();
    }

    /** The first table row (its pinned first cell) whose text holds the symbol, or null. */
    static View row(Activity screen, int tableId, String symbol) {
        // Null when the table is absent or not a RecyclerView, so callers can poll before the
        // screen exists.
        View table = screen.findViewById(tableId);
        if (!(table instanceof RecyclerView))
            return null;
        RecyclerView rows = (RecyclerView) table;
        // Only laid-out children are searched, so a row scrolled out of view is not found.
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows without a pinned start cell are skipped; the start cell, not the whole row, is
            // returned and clicked.
            View start = rows.getChildAt(i).findViewById(R.id.table_start_view);
            if (start != null && text(rows.getChildAt(i)).contains(symbol))
                return start;
        }
        return null;
    }
}
