package com.fenvetro.dxmobile.osmanli;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.fenvetro.dxmarket.client.push.firebase.FirebasePushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import unnamed.R;

import static org.junit.Assert.assertTrue;

/** Part F's jobs (alerts, news, comments) from the start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentJobsTest extends ProcessStatics {

    /** Job 31: a quote's alert button opens the editor on its instrument; the alert is saved on the server and listed. */
    @Test
    public void alertCreatedAndListed() {
        Activity main = LaunchScenario.loginToMain();
        openAlertEditor(main, String.valueOf(Math.round(LaunchScenario.server().getState().price("XU100") * 1.1)));
        main.findViewById(345).performClick(); // the editor's confirm
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.price_edit) == null);
        openFromSideMenu(main, R.string.alerts);
        try { LaunchScenario.idleUntil(() -> main.findViewById(R.id.alertsRecycler) != null && text(main.findViewById(R.id.alertsRecycler), "XU100") != null); } finally { RecyclerView rv = main.findViewById(R.id.alertsRecycler); System.out.println("RV count=" + rv.getAdapter().getItemCount() + " children=" + rv.getChildCount() + " h=" + rv.getHeight() + " w=" + rv.getWidth() + " lr=" + rv.isLayoutRequested() + " p=" + ((View) rv.getParent()).getHeight() + " pp=" + ((View) rv.getParent().getParent()).getHeight() + " slider=" + main.findViewById(R.id.alert_filter_slider).getHeight()); }
    }

    /** Job 31: an alert fires when the market reaches its price, and the main screen tells it; a cancelled one goes. */
    @Test
    public void alertFiresAndIsDeleted() {
        Activity main = LaunchScenario.loginToMain();
        double price = LaunchScenario.server().getState().price("XU100");
        openAlertEditor(main, String.valueOf(Math.round(price * 1.5)));
        main.findViewById(345).performClick();
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.price_edit) == null);
        openAlertEditor(main, String.valueOf(Math.round(price * 3)));
        main.findViewById(345).performClick();
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.price_edit) == null);

        LaunchScenario.server().getState().setPrice("XU100", price * 1.6); // a trade above the first alert's price
        LaunchScenario.idleUntil(() -> text(main.getWindow().getDecorView(), main.getString(R.string.alert_event_triggered)) != null);

        openFromSideMenu(main, R.string.alerts); // the active alerts: the one that has not fired
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.alertsRecycler) != null && ((RecyclerView) main.findViewById(R.id.alertsRecycler)).getChildCount() > 0);
        dump(main.getWindow().getDecorView(), "");
        ((RecyclerView) main.findViewById(R.id.alertsRecycler)).getChildAt(((RecyclerView) main.findViewById(R.id.alertsRecycler)).getChildCount() - 1).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.emptyAlerts).isShown());
    }

    /**
     * Job 32: a news message tapped in the notification area opens the item's details on the main screen, with the
     * body the server keeps for it.
     */
    @Test
    public void newsDetailsFromMessage() {
        LaunchScenario.loginToMain();
        leaveApp();
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE"); // as Firebase delivers a data message
        message.putExtra("google.message_id", "0:news");
        message.putExtra("message", "Akbank board proposes a higher dividend");
        message.putExtra("screen", "news");
        message.putExtra("news.id", "n1");
        Robolectric.setupService(FirebasePushService.class).handleIntent(message);

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = Shadows.shadowOf(notifications).getAllNotifications().get(0);
        Activity main = LaunchScenario.next(LaunchScenario.start(Shadows.shadowOf(shown.contentIntent).getSavedIntent()));
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.web_view) != null && Shadows.shadowOf((WebView) main.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        assertTrue(Shadows.shadowOf((WebView) main.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("2.10 per share"));
    }

    /** The user goes to the home screen: every resumed screen of the app is paused and stopped. */
    private static void leaveApp() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            instrumentation.callActivityOnPause(a);
            instrumentation.callActivityOnStop(a);
        }
    }

    /** The markets screen from the side menu, its chart's alert button, a price typed into the editor's condition. */
    private static void openAlertEditor(Activity main, String price) {
        openFromSideMenu(main, R.string.nav_tab_markets);
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.quote_price) != null
                && ((TextView) main.findViewById(R.id.quote_price)).getText().toString().matches(".*\\d.*"));
        main.findViewById(R.id.open_symbol_button).performClick();
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.price_edit) != null);
        ((EditText) main.findViewById(R.id.price_edit)).setText(price);
    }

    /** The entry of the main screen's side menu with the given title. */
    private static void openFromSideMenu(Activity main, int title) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        RecyclerView list = main.findViewById(R.id.navigation_list);
        LaunchScenario.idleUntil(() -> find(list, main.getString(title)) != null);
        View item = find(list, main.getString(title));
        while (item.getParent() != list) item = (View) item.getParent();
        item.performClick();
    }

    /** The shown text view under the view whose text holds the given part, or null. */
    private static TextView text(View view, String part) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(part))
            return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), part);
                if (found != null) return found;
            }
        return null;
    }

    static View find(View v, String text) {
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

    static void dump(View v, String indent) {
        String id = "";
        try { if (v.getId() != View.NO_ID) id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + (v.getVisibility() != View.VISIBLE ? " (hidden)" : ""));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
