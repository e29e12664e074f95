package com.fenvetro.dxmobile.osmanli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import java.util.Calendar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.ui.custody.BrokerCustodyFragment;
import com.fenvetro.dxmarket.client.ui.custody.search.BrokerSearchFragment;
import com.fenvetro.dxmarket.client.ui.moneytransfers.cash.CashTransferFragment;
import com.fenvetro.dxmarket.client.ui.type.switcher.LoginTypeSwitcher;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.FeeInfoDialog;
import unnamed.MoneyTransfersRecipientSelectorDialog;
import unnamed.R;

/** The money jobs from the start: custody and broker search, cash transfers. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest extends ProcessStatics {

    /** Broker custody from the side menu; the broker is found by name and its holdings fill the table. */
    @Test
    public void custodyOfABrokerFoundBySearch() {
        Activity main = LaunchScenario.loginToMain();
        openSideMenuEntry(main, main.getString(R.string.broker_custody));
        LaunchScenario.idleUntil(() -> screen(main) instanceof BrokerCustodyFragment);
        LaunchScenario.idleUntil(() -> text(main, R.id.period_start_date).length() > 0);
        main.findViewById(R.id.broker_hint).performClick();
        LaunchScenario.idleUntil(() -> screen(main) instanceof BrokerSearchFragment);
        ((EditText) main.findViewById(R.id.search_input)).setText("anka");
        LaunchScenario.idleUntil(() -> click(main.findViewById(R.id.broker_list), "Anka Menkul Degerler"));
        LaunchScenario.idleUntil(() -> screen(main) instanceof BrokerCustodyFragment
                && text(main, R.id.custody_table).contains("GARAN") && text(main, R.id.custody_table).contains("AKBNK"));
        assertTrue(!text(main, R.id.custody_table).contains("THYAO"));
        assertEquals("All", text(main, R.id.custody_filter_all)); // the filter's buttons have their words
        // the period picker: the period starts a week back
        String today = text(main, R.id.period_start_date);
        main.findViewById(R.id.period_start_date).performClick();
        LaunchScenario.idleUntil(() -> dialog(main, DatePickerDialog.class) != null);
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_MONTH, -7);
        DatePickerDialog picker = dialog(main, DatePickerDialog.class);
        picker.onDayOfMonthSelected(weekAgo.get(Calendar.YEAR), weekAgo.get(Calendar.MONTH), weekAgo.get(Calendar.DAY_OF_MONTH));
        picker.notifyOnDateListener(); // as its OK button does
        picker.dismiss();
        LaunchScenario.idleUntil(() -> !text(main, R.id.period_start_date).equals(today) && text(main, R.id.custody_table).contains("GARAN"));
    }

    /**
     * The analysis hub's custody tab lists the brokers holding the instrument over today: the house broker
     * holds what the seed gives plus the user's fills (a buy now). The period picker moves the period to end a week
     * back, before any fill: the house broker holds the seed's lots alone.
     */
    @Test
    public void instrumentCustodyOverItsPeriod() {
        LaunchScenario.server().getState().issueOrder(1001, "THYAO", true, false, 5, 0); // market: fills at once
        Activity main = AnalysisJobsTest.openAnalysis("THYAO");
        AnalysisJobsTest.selectTab(main, R.string.custody_tab_name);
        String house = "House Securities \\d+% ";
        LaunchScenario.idleUntil(() -> text(main, R.id.custody_table).contains("Bosphorus Capital")
                && text(main, R.id.custody_table).matches(".*" + house + "(?!45\\.000)\\S+ 45\\.000 .*"));
        pickDay(main, R.id.period_start_date, -14);
        pickDay(main, R.id.period_end_date, -7);
        LaunchScenario.idleUntil(() -> text(main, R.id.custody_table).matches(".*" + house + "45\\.000 45\\.000 .*"));
    }

    /** Picks the day so many days from today in the period picker that the date view opens. */
    private static void pickDay(Activity main, int dateView, int days) {
        String shown = text(main, dateView);
        main.findViewById(dateView).performClick();
        LaunchScenario.idleUntil(() -> dialog(main, DatePickerDialog.class) != null);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        DatePickerDialog picker = dialog(main, DatePickerDialog.class);
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.requireView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        LaunchScenario.idleUntil(() -> !text(main, dateView).equals(shown) && dialog(main, DatePickerDialog.class) == null);
    }

    /**
     * A member sends cash to one of the recipients. An amount under the cash but not with its fee is
     * refused with the server's message; 1,500.00 goes out, the balance drops by amount and fee and the history
     * shows it, on a small phone held sideways (the form scrolls to its send button). (One test: a second cash screen
     * in the same JVM starts from the first one's cached cash data.)
     */
    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    public void cashTransferToARecipient() {
        Activity main = cashTransfers();
        double before = balance(main);
        LaunchScenario.idleUntil(() -> text(main, R.id.bankNameView).equals("Trader Own Account"));
        assertEquals(main.getString(R.string.send), text(main, R.id.submitButton));
        assertEquals(View.GONE, main.findViewById(R.id.fee_layout).getVisibility()); // this form hides its fee row
        send(main, String.valueOf((long) before - 5)); // the fee above 10,000 is 15.00
        LaunchScenario.idleUntil(() -> text(main.getWindow().getDecorView()).contains("more than the cash free to send"));
        assertEquals(before, balance(main), 0);

        main.findViewById(R.id.recipientLayout).performClick();
        LaunchScenario.idleUntil(() -> dialog(main, MoneyTransfersRecipientSelectorDialog.class) != null);
        LaunchScenario.idleUntil(() -> click(dialog(main, MoneyTransfersRecipientSelectorDialog.class).getView().findViewById(R.id.list), "Trader Savings"));
        // the recipient's bank, and the fee the server gives for the new recipient
        LaunchScenario.idleUntil(() -> text(main, R.id.recipientNameView).equals("Pera Bank") && text(main, R.id.amountError2).startsWith("15,00"));
        assertTrue(text(main, R.id.balanceView).endsWith(" TL") && text(main, R.id.amountError2).endsWith(" TL")); // the account's currency
        send(main, "1500");
        LaunchScenario.idleUntil(() -> balance(main) == before - 1505);
        LaunchScenario.idleUntil(() -> text(main, R.id.jR).contains("Trader Savings") && text(main, R.id.jR).contains("1.500"));
        assertTrue(text(main, R.id.jR).contains("TR12 … 01 ") && text(main, R.id.jR).contains("Requested")); // its account and state
    }

    /** A member's login, the side menu's money transfers, the screen once the server's balance is on it. */
    private static Activity cashTransfers() {
        Activity main = memberLogin();
        openSideMenuEntry(main, main.getString(R.string.nav_tab_money_transfers));
        LaunchScenario.idleUntil(() -> screen(main) instanceof CashTransferFragment && balance(main) > 0);
        return main;
    }

    /** Types the amount, submits it and confirms it in the fee dialog. */
    private static void send(Activity main, String amount) {
        ((EditText) main.findViewById(R.id.integerAmountInput)).setText(amount);
        View submit = main.findViewById(R.id.submitButton);
        LaunchScenario.idleUntil(submit::isEnabled);
        submit.requestRectangleOnScreen(new Rect(0, 0, submit.getWidth(), submit.getHeight()), true); // a swipe to it
        LaunchScenario.idleUntil(() -> !submit.isLayoutRequested());
        Rect shown = new Rect();
        assertTrue(submit.getGlobalVisibleRect(shown) && shown.height() >= submit.getMinimumHeight());
        submit.performClick();
        LaunchScenario.idleUntil(() -> dialog(main, FeeInfoDialog.class) != null);
        View confirm = dialog(main, FeeInfoDialog.class).getView().findViewById(R.id.confirmButton);
        assertTrue(confirm.isShown() && confirm.getHeight() > 0); // in the dialog, under its title
        confirm.performClick();
    }

    /** The balance the screen shows ("98.495,00 TL"). */
    private static double balance(Activity main) {
        String shown = text(main, R.id.balanceView).trim().split(" ")[0].replace(".", "").replace(',', '.');
        return shown.matches("[0-9.]+") ? Double.parseDouble(shown) : 0; // a dash before the server's data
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
}
