package com.fenvetro.dxmobile.osmanli;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ServerState;
import unnamed.R;

/** Part C's jobs from the start: orders, positions, the account's balances and limits. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends ProcessStatics {

    /** Both jobs run to their screens, where the lists do not fill yet. */
    private static final String NOTICE = "the orders screen's instrument spinner selects position -1 of its empty list "
            + "(GedikInstrumentSpinnerViewHolder, TextItemAdapter.getItem) and the positions row does not show yet";

    /** Job 23: the orders list shows the account's working order; cancelled from its row's menu, it leaves the list. */
    //@Ignore(NOTICE)
    @Test
    public void ordersListAndCancel() {
        Activity main = LaunchScenario.loginToMain();
        LaunchScenario.server().getState().issueOrder(1001, "AKBNK", true, true, 10, 3000); // under the market: works
        main.findViewById(R.id.quick_navigation_orders).performClick();
        LaunchScenario.idleUntil(() -> row(main, R.id.orders_table, "AKBNK") != null);
        row(main, R.id.orders_table, "AKBNK").performClick();
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        menu.performItemClick(null, 0, 0); // "delete"
        LaunchScenario.idleUntil(() -> row(main, R.id.orders_table, "AKBNK") == null);
    }

    /** Job 24: a filled buy is a position in the portfolio; selling it closes it, the row goes and the cash comes back. */
    //@Ignore(NOTICE)
    @Test
    public void positionsAndClose() {
        Activity main = LaunchScenario.loginToMain();
        ServerState state = LaunchScenario.server().getState();
        state.issueOrder(1001, "THYAO", true, false, 3, 0); // market: fills at once
        main.findViewById(R.id.quick_navigation_positions).performClick();
        LaunchScenario.idleUntil(() -> row(main, R.id.positions, "THYAO") != null);
        state.issueOrder(1001, "THYAO", false, false, 3, 0);
        LaunchScenario.idleUntil(() -> row(main, R.id.positions, "THYAO") == null);
    }

    /** The first table row (its pinned first cell) whose text holds the symbol, or null. */
    static View row(Activity screen, int tableId, String symbol) {
        View table = screen.findViewById(tableId);
        if (!(table instanceof RecyclerView))
            return null;
        RecyclerView rows = (RecyclerView) table;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View start = rows.getChildAt(i).findViewById(R.id.table_start_view);
            if (start != null && text(rows.getChildAt(i)).contains(symbol))
                return start;
        }
        return null;
    }

    private static String text(View v) {
        if (v instanceof TextView)
            return ((TextView) v).getText().toString();
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                all.append(text(((ViewGroup) v).getChildAt(i))).append(' ');
        return all.toString();
    }
}
