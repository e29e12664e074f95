/*
 * Drives the app end to end under Robolectric through its alert and news jobs. Each test logs in
 * through LaunchScenario to the main screen, or opens the analysis hub, then taps views found by
 * id and waits with LaunchScenario.idleUntil while the shared trading server answers. The alert
 * tests share openAlertEditor, which reaches the editor from the markets screen and puts a price
 * into it. The news tests read the HTML last loaded into the WebView through its Robolectric
 * shadow. The server is one static instance for the whole JVM, so a test that changes its state
 * puts it back in a finally block.
 */
package com.fenvetro.dxmobile.osmanli;

import android.app.Activity;
import android.app.Notification;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.alert.AlertEditorDataHolder;
import com.fenvetro.dxmarket.client.ui.alert.list.AlertsListDataHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AlertStatus;
import unnamed.BooleanOperator;
import unnamed.PriceAggregationModel;
import unnamed.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The jobs (alerts, news) from the start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentJobsTest extends ProcessStatics {

    /** A quote's alert button opens the editor on its instrument; the alert is saved on the server and listed. */
    @Test
    public void alertCreatedAndListed() {
        Activity main = LaunchScenario.loginToMain();
        // The target is 10% above the server's current price, rounded to a whole number: a price
        // of 9876.4 gives 10864.04, which becomes "10864".
        openAlertEditor(main, String.valueOf(Math.round(LaunchScenario.server().getState().price("XU100") * 1.1)));
        main.findViewById(345).performClick(); // the editor's confirm
        // The editor's price field leaving the view tree is taken as the sign that the editor
        // closed, so the side menu is opened only after that.
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.price_edit) == null);
        openSideMenuEntry(main, main.getString(R.string.alerts));
        // Waits for both the list view and a row naming the instrument, because the list can be
        // attached before any row is bound.
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.alertsRecycler) != null && text(main.findViewById(R.id.alertsRecycler), "XU100") != null);
        // The icon is read through the toolbar menu, so a missing item 344 fails with a
        // NullPointerException rather than a false assertion.
        assertTrue(menuItem(main, 344).getIcon().getIntrinsicWidth() > 0); // the list's add button
    }

    /**
     * An alert fires when the market reaches its price, and the main screen tells it; a cancelled one leaves
     * the active alerts; the fired one is among the triggered ones.
     */
    @Test
    public void alertFiresAndIsDeleted() {
        Activity main = LaunchScenario.loginToMain();
        // Both alerts are priced from this one reading. At 1000 they sit at 1500 and 3000, and the
        // later price of 1.6 times, 1600, crosses only the first.
        double price = LaunchScenario.server().getState().price("XU100");
        openAlertEditor(main, String.valueOf(Math.round(price * 1.5)));
        main.findViewById(345).performClick();
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.price_edit) == null);
        // A second, much higher alert stays active, so one is left to cancel from the active list.
        openAlertEditor(main, String.valueOf(Math.round(price * 3)));
        main.findViewById(345).performClick();
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.price_edit) == null);

        LaunchScenario.server().getState().setPrice("XU100", price * 1.6); // a trade above the first alert's price
        // From here on the shared server's price has changed, so the finally block restores it
        // whatever fails, and later tests in the JVM see the earlier price.
        try {
            // The triggered event is found by its string anywhere in the window's view tree, then
            // checked to name the instrument.
            LaunchScenario.idleUntil(() -> text(main.getWindow().getDecorView(), main.getString(R.string.alert_event_triggered)) != null);
            assertTrue(text(main.getWindow().getDecorView(), main.getString(R.string.alert_event_triggered)).getText().toString().contains("XU100"));

            openSideMenuEntry(main, main.getString(R.string.alerts)); // the active alerts: the one that has not fired
            LaunchScenario.idleUntil(() -> main.findViewById(R.id.title) != null);
            // The fired alert has left the active list, so the first title view found belongs to
            // the remaining alert; its text is kept to tell when that row is gone.
            TextView alert = main.findViewById(R.id.title);
            String condition = alert.getText().toString();
            ((View) alert.getParent()).performClick(); // asks to cancel it
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Waits for the remembered condition text to leave the list after the latest dialog's
            // positive button has confirmed the cancel.
            LaunchScenario.idleUntil(() -> text(main.findViewById(R.id.alertsRecycler), condition) == null);

            main.findViewById(R.id.alert_filter_right_arrow).performClick(); // the alerts that fired
            // The filter is read from the app's data component rather than from the screen, so the
            // wait knows the arrow's change has reached the holder before any row is checked.
            AlertsListDataHolder list = ((DXMarketApplication) main.getApplication()).getDataComponent().get(AlertsListDataHolder.class);
            LaunchScenario.idleUntil(() -> AlertStatus.TRIGGERED.equals(list.filter.getValue()));
            // The title must be shown, not only present in the tree, before the instrument is
            // looked for.
            LaunchScenario.idleUntil(() -> main.findViewById(R.id.title) != null && main.findViewById(R.id.title).isShown());
            assertTrue(text(main.findViewById(R.id.alertsRecycler), "XU100") != null);
        } finally {
            // Restores the reading taken at the start, even when an assertion or a timeout has
            // thrown.
            LaunchScenario.server().getState().setPrice("XU100", price);
        }
    }

    /**
     * The editor's rules: an alert needs a way to tell (platform or push) to be confirmed; at most three conditions;
     * the expiry switch shows the expiry (tomorrow 18:00); with more conditions the logic switch sets AND.
     */
    @Test
    public void alertEditorRules() {
        Activity main = LaunchScenario.loginToMain();
        openAlertEditor(main, String.valueOf(Math.round(LaunchScenario.server().getState().price("XU100") * 2)));
        // Each of these controls must be visible, have a height and carry text.
        for (int id : new int[]{R.id.alert_ask_switch, R.id.alert_bid_switch, R.id.alert_expiry_switch, R.id.alert_add_condition, R.id.alert_option_first})
            assertTrue(labelled(main.findViewById(id)));
        TextView expiryTime = main.findViewById(R.id.alert_expiry_bottom_text);
        // The expiry time stays hidden until the switch is turned on.
        assertFalse(expiryTime.isShown());
        main.findViewById(R.id.alert_expiry_switch).performClick();
        // The check waits on the exact text "18:00", shown once the expiry switch is on.
        LaunchScenario.idleUntil(() -> labelled(expiryTime) && expiryTime.getText().toString().equals("18:00"));

        ((CompoundButton) main.findViewById(R.id.alert_ask_switch)).setChecked(false);
        // One of the two switches is still on, so the confirm item stays enabled; turning off the
        // second leaves no way to tell the user and disables it.
        assertTrue(menuItem(main, 345).isEnabled());
        ((CompoundButton) main.findViewById(R.id.alert_bid_switch)).setChecked(false);
        assertFalse(menuItem(main, 345).isEnabled());

        View slider = main.findViewById(R.id.price_type_slider); // the condition's price type reads whole
        // The label's height must be positive and fit within the slider's height, so the text is
        // not clipped.
        int label = slider.findViewById(R.id.slider_item_text).getHeight();
        assertTrue(label > 0 && slider.getHeight() >= label);
        View add = main.findViewById(R.id.alert_add_condition);
        // Two taps on top of the editor's first condition make three, the maximum.
        add.performClick();
        add.performClick();
        RecyclerView conditions = main.findViewById(R.id.alert_conditions_list);
        // Waits on the adapter's count rather than on views, because the recycler creates views
        // only for rows that are on screen.
        LaunchScenario.idleUntil(() -> conditions.getAdapter().getItemCount() == 3);
        conditions.scrollToPosition(2); // the third condition can be reached
        // The view holder for position 2 exists only after the scroll has been laid out, so its
        // presence proves the third condition can be reached.
        LaunchScenario.idleUntil(() -> conditions.findViewHolderForAdapterPosition(2) != null);
        // With three conditions the add control is no longer shown, which is how the limit is
        // enforced.
        assertFalse(add.isShown());
        assertTrue(labelled(main.findViewById(R.id.alert_save_button))); // a condition's remove button
        // The comparison uses an English word, so it depends on the default locale's strings.
        assertEquals("Remove", ((TextView) main.findViewById(R.id.alert_save_button)).getText().toString());

        main.findViewById(R.id.alert_logic_switcher).performClick();
        // The logic mode is read from the editor holder's model and waited on, rather than read
        // once right after the click.
        PriceAggregationModel model = ((DXMarketApplication) main.getApplication()).getDataComponent().get(AlertEditorDataHolder.class).getModel();
        LaunchScenario.idleUntil(() -> BooleanOperator.AND.equals(model.getMode()));
    }

    /**
     * Looks up an item of the toolbar's menu by id. It returns null when there is no such item,
     * and the callers dereference the result at once.
     */
    private static MenuItem menuItem(Activity main, int id) {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    /** A control a user sees and reads: it has a size and a word. */
    private static boolean labelled(TextView view) {
        // isShown requires the view and all its ancestors to be visible; a zero height or empty
        // text also fails the check.
        return view.isShown() && view.getHeight() > 0 && view.getText().length() > 0;
    }

    /**
     * A news message tapped in the notification area opens the item's details on the main screen, with the
     * body the server keeps for it.
     */
    @Test
    public void newsDetailsFromMessage() {
        // The logged-in screen is not kept; the notification is what opens the next screen.
        LaunchScenario.loginToMain();
        // Leaves the app before the push, and the result is then read from the notification list.
        leaveApp();
        // The push is given as key and value pairs, and the "screen" and "news.id" pairs point it
        // at news item n1.
        deliverPush("google.message_id", "0:news", "message", "Akbank board proposes a higher dividend",
                "screen", "news", "news.id", "n1");

        // Only the first posted notification is used.
        Notification shown = notifications().get(0);
        // Starts the activity saved in the notification's pending intent, then follows the screen
        // that activity starts next.
        Activity main = LaunchScenario.next(LaunchScenario.start(Shadows.shadowOf(shown.contentIntent).getSavedIntent()));
        // Waits until the details WebView exists and has loaded data with a base URL; that HTML is
        // then searched for the body text.
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.web_view) != null && Shadows.shadowOf((WebView) main.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        assertTrue(Shadows.shadowOf((WebView) main.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("2.10 per share"));
    }

    /**
     * The analysis hub's news tab lists the server's news of the hub's instrument (not those of others);
     * a tap opens the item's details.
     */
    @Test
    public void newsTabListsTheInstrumentsNews() {
        // Opens the hub for the instrument through the analysis tests' helpers, then selects its
        // news tab.
        Activity main = AnalysisJobsTest.openAnalysis("AKBNK");
        AnalysisJobsTest.selectTab(main, R.string.news_tab_name);
        RecyclerView list = main.findViewById(R.id.newsList);
        // The list is filled from the server, so the item is waited for first; only then does the
        // other instrument's absence mean anything.
        LaunchScenario.idleUntil(() -> text(list, "Akbank board proposes") != null);
        // The check holds only at this moment; a row for the other instrument that arrived later
        // would not be seen.
        assertTrue(text(list, "THYAO") == null);
        ((View) text(list, "Akbank board proposes").getParent()).performClick();
        // The tap goes to the row, which is the text view's parent, and leads to the same details
        // WebView that the notification opens.
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.web_view) != null && Shadows.shadowOf((WebView) main.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        assertTrue(Shadows.shadowOf((WebView) main.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("2.10 per share"));
    }

    /** The news tab's list asks for the feed's history as it shows its first page; the older news follow. */
    @Test
    public void newsHistoryFollows() {
        Activity main = AnalysisJobsTest.openAnalysis("AKBNK");
        AnalysisJobsTest.selectTab(main, R.string.news_tab_name);
        RecyclerView list = main.findViewById(R.id.newsList);
        // Waits for at least four items before scrolling.
        LaunchScenario.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4);
        // Scrolling to the last item lets the list ask for older news, and the older item is then
        // expected in the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        LaunchScenario.idleUntil(() -> text(list, "Akbank issues a bond abroad") != null);
    }

    /** The markets screen from the side menu, its chart's alert button, a price typed into the editor's condition. */
    private static void openAlertEditor(Activity main, String price) {
        openSideMenuEntry(main, main.getString(R.string.nav_tab_markets));
        // The quote price must contain at least one digit, so the quote has arrived before the
        // symbol button is used.
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.quote_price) != null
                && ((TextView) main.findViewById(R.id.quote_price)).getText().toString().matches(".*\\d.*"));
        main.findViewById(R.id.open_symbol_button).performClick();
        // The editor counts as open once its price field is in the tree; the text is then set
        // directly, not typed key by key.
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.price_edit) != null);
        ((EditText) main.findViewById(R.id.price_edit)).setText(price);
    }

}
