package com.fenvetro.dxmobile.osmanli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.ui.custody.BrokerCustodyFragment;
import com.fenvetro.dxmarket.client.ui.custody.search.BrokerSearchFragment;
import com.fenvetro.dxmarket.client.ui.moneytransfers.cash.CashTransferFragment;
import com.fenvetro.dxmarket.client.ui.type.switcher.LoginTypeSwitcher;

import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.FeeInfoDialog;
import unnamed.MoneyTransfersRecipientSelectorDialog;
import unnamed.R;

/** Part C's money jobs from the start: custody and broker search, cash transfers. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest extends ProcessStatics {

    /** Job 27: no way into the IPO screens in this brand. */
    @Ignore("the brand's start has no way to the IPO screens: no side-menu or screen entry, and the brand's router "
            + "(NavigationRouter) has no opener for IpoRequest, so nothing opens IpoFragment")
    @Test
    public void ipoListBidAndCancel() {
    }

    /** Job 30: no way into the collateral transfers in this brand. */
    @Ignore("nothing opens MoneyTransfersCollateralFragment (internal; no tab, side-menu entry or navigation handler) "
            + "and the screen has no form or request behind its direction slider")
    @Test
    public void collateralTransfer() {
    }

    /** Job 28: broker custody from the side menu; the broker is found by name and its holdings fill the table. */
    @Test
    public void custodyOfABrokerFoundBySearch() {
        Activity main = LaunchScenario.loginToMain();
        openMenuItem(main, main.getString(R.string.broker_custody));
        LaunchScenario.idleUntil(() -> screen(main) instanceof BrokerCustodyFragment);
        LaunchScenario.idleUntil(() -> text(main, R.id.period_start_date).length() > 0);
        main.findViewById(R.id.broker_hint).performClick();
        LaunchScenario.idleUntil(() -> screen(main) instanceof BrokerSearchFragment);
        ((EditText) main.findViewById(R.id.search_input)).setText("anka");
        LaunchScenario.idleUntil(() -> click(main.findViewById(R.id.broker_list), "Anka Menkul Degerler"));
        try {
        LaunchScenario.idleUntil(() -> screen(main) instanceof BrokerCustodyFragment
                && text(main, R.id.custody_table).contains("GARAN") && text(main, R.id.custody_table).contains("AKBNK"));
        } finally { View t = main.findViewById(R.id.custody_table); System.out.println("DEBUG5 " + t + " " + t.getHeight() + " " + ((RecyclerView) t).getAdapter().getItemCount() + " " + ((RecyclerView) t).getChildCount() + " " + main.findViewById(R.id.custody_content).getVisibility()); }
        assertTrue(!text(main, R.id.custody_table).contains("THYAO"));
    }

    /** Job 29: a member sends cash to one of the recipients; the balance drops by amount and fee and the history shows it. */
    @Test
    public void cashTransferToARecipient() {
        Activity main = memberLogin();
        openMenuItem(main, main.getString(R.string.nav_tab_money_transfers));
        try {
        LaunchScenario.idleUntil(() -> screen(main) instanceof CashTransferFragment && text(main, R.id.balanceView).startsWith("100"));
        } finally { System.out.println("DEBUG [" + text(main, R.id.balanceView) + "]"); }
        main.findViewById(R.id.recipientLayout).performClick();
        LaunchScenario.idleUntil(() -> dialog(main, MoneyTransfersRecipientSelectorDialog.class) != null);
        try {
        LaunchScenario.idleUntil(() -> click(dialog(main, MoneyTransfersRecipientSelectorDialog.class).getView().findViewById(R.id.list), "Trader Savings"));
        } finally { System.out.println("DEBUG6 [" + text(dialog(main, MoneyTransfersRecipientSelectorDialog.class).getView()) + "]"); }
        // the recipient's bank, and the fee the server gives for the new recipient
        LaunchScenario.idleUntil(() -> text(main, R.id.recipientNameView).equals("Pera Bank") && text(main, R.id.amountError2).startsWith("5,00"));
        ((EditText) main.findViewById(R.id.integerAmountInput)).setText("1500");
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.submitButton).isEnabled());
        main.findViewById(R.id.submitButton).performClick();
        try {
        LaunchScenario.idleUntil(() -> dialog(main, FeeInfoDialog.class) != null);
        } finally { for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) System.out.println("DEBUG2 " + f + " " + f.getView() + " " + (f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null) + " " + f.getLifecycle().getCurrentState()); }
        dialog(main, FeeInfoDialog.class).getView().findViewById(R.id.confirmButton).performClick();
        // 100,000.00 less 1,500.00 and the fee of 5.00
        try {
        LaunchScenario.idleUntil(() -> text(main, R.id.balanceView).startsWith("98.495"));
        } finally { System.out.println("DEBUG3 [" + text(main.findViewById(R.id.content_frame)) + "]"); }
        try {
        LaunchScenario.idleUntil(() -> text(main, R.id.jR).contains("Trader Savings"));
        } finally { RecyclerView t = main.findViewById(R.id.jR); System.out.println("DEBUG4 " + t + " " + t.getHeight() + " " + t.getAdapter().getItemCount() + " " + t.getChildCount() + " " + main.findViewById(R.id.jS).getVisibility() + " " + main.findViewById(R.id.jU).getVisibility()); }
    }

    /** The fee counts: an amount under the cash but not with its fee is refused with the server's message. */
    @Test
    public void transferOverTheCashWithItsFeeIsRefused() {
        Activity main = memberLogin();
        openMenuItem(main, main.getString(R.string.nav_tab_money_transfers));
        LaunchScenario.idleUntil(() -> screen(main) instanceof CashTransferFragment && text(main, R.id.balanceView).startsWith("100"));
        ((EditText) main.findViewById(R.id.integerAmountInput)).setText("99990");
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.submitButton).isEnabled());
        main.findViewById(R.id.submitButton).performClick();
        LaunchScenario.idleUntil(() -> dialog(main, FeeInfoDialog.class) != null);
        dialog(main, FeeInfoDialog.class).getView().findViewById(R.id.confirmButton).performClick();
        LaunchScenario.idleUntil(() -> text(main.getWindow().getDecorView()).contains("more than the cash free to send"));
        assertTrue(text(main, R.id.balanceView).startsWith("100"));
    }

    /** Logs the seed user in as a member (the login screen's type switcher), whose side menu has the money transfers. */
    static Activity memberLogin() {
        Activity login = LaunchScenario.loginScreen();
        find(login.getWindow().getDecorView(), LoginTypeSwitcher.class).getChildAt(0).performClick();
        return LaunchScenario.logIn(login, "trader", "trader-pass");
    }

    static Fragment screen(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    static <T extends DialogFragment> T dialog(Activity main, Class<T> type) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null)
                return type.cast(f);
        return null;
    }

    /** Opens the side menu and clicks its row with this title. */
    static void openMenuItem(Activity main, String title) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        LaunchScenario.idleUntil(() -> click(main.findViewById(R.id.navigation_list), title));
    }

    /** Clicks the list's row whose text holds this; false if there is none (yet). */
    static boolean click(View list, String content) {
        RecyclerView rows = (RecyclerView) list;
        for (int i = 0; i < rows.getChildCount(); i++)
            if (text(rows.getChildAt(i)).contains(content)) {
                rows.getChildAt(i).performClick();
                return true;
            }
        return false;
    }

    static String text(Activity screen, int id) {
        View v = screen.findViewById(id);
        return v == null ? "" : text(v);
    }

    static String text(View v) {
        if (v instanceof TextView)
            return ((TextView) v).getText().toString();
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                all.append(text(((ViewGroup) v).getChildAt(i))).append(' ');
        return all.toString();
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }
}
