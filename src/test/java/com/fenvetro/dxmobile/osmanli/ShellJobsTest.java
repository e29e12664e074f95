/*
 * Robolectric tests of the app's shell. Links are resolved through the manifest and started after
 * the app is left. Push data messages go straight to the push service with the app either away or
 * in front. The orders widget's row factory is polled against the stub server, and a filled
 * order's notice is read off the main screen. Most tests start from LaunchScenario at the launcher
 * or signed in, and wait with idleUntil for the server's replies; deepLinkRules checks the router
 * alone.
 */
package com.fenvetro.dxmobile.osmanli;

import android.app.Activity;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViewsService;
import android.widget.TextView;


import com.fenvetro.dxmarket.client.R;
import com.fenvetro.dxmarket.client.deeplinking.DeepLinkIntentFactory;
import com.fenvetro.dxmarket.client.deeplinking.DeepLinkRouter;
import com.fenvetro.dxmarket.client.ui.auth.login.activity.OsmanLoginActivity;
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikBaseSideNavigationActivity;
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen;
import com.fenvetro.dxmarket.client.ui.order.OrderStatusTextResolver;
import com.fenvetro.dxmarket.client.widget.OrdersWidgetProvider;
import com.fenvetro.dxmarket.client.widget.OrdersWidgetService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.ServerState;
import unnamed.OrderExpirationEnum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The core shell's jobs: deep links, push messages, the orders widget, trade notices. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShellJobsTest extends ProcessStatics {

    /** Before login: a link opens the app's login screen (the main screen takes links only in a session). */
    @Test
    public void deepLinkBeforeLoginGoesThroughLogin() {
        LaunchScenario.launch();
        String link = "gediktrader://open?screen=analysis&instrument=AKBNK";
        // Before login, the screen the link reaches is the login screen, which keeps the link as
        // its intent's data.
        Activity login = followLink(link);
        assertEquals(OsmanLoginActivity.class, login.getClass());
        assertEquals(link, login.getIntent().getDataString());
    }

    /** A link opens the analysis tab of the main screen; a link that fails validation changes nothing. */
    @Test
    public void deepLinkOpensAnalysis() {
        LaunchScenario.loginToMain();
        GedikBaseSideNavigationActivity main = (GedikBaseSideNavigationActivity) followLink("gediktrader://open?screen=analysis&instrument=AKBNK");
        // screens maps each screen to its tab, and the analysis tab is awaited until selected.
        LaunchScenario.idleUntil(() -> main.screens.get(GedikScreen.ANALYSIS).isSelected());

        // The id 4.2 is not an integer, one of the forms deepLinkRules shows the router refusing.
        GedikBaseSideNavigationActivity refused = (GedikBaseSideNavigationActivity) followLink("gediktrader://open?screen=watchlist&id=4.2");
        // There is nothing to wait for, so one second of clock runs any delayed task before the
        // check.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(refused.screens.get(GedikScreen.ANALYSIS).isSelected());
    }

    /**
     * Push: a message that arrives while the app is away is shown as a notification; tapping it starts the app,
     * whose next screen gets the message's screen (the main screen routes it, see PushRouter).
     */
    @Test
    public void pushMessageShownAndOpensApp() {
        LaunchScenario.launch();
        // Leaving the app first matters, because a message arriving while a screen is open shows
        // no notification.
        leaveApp();
        // The extras hold the message id, the text, the screen and its parameters, plus an
        // unrelated key that must not reach the started screen.
        deliverPush("google.message_id", "0:1", "message", "Your order was filled", "screen", "trades",
                "trades.instrument_type", "STOCK", "trades.type", "WORKING", "unrelated", "dropped");

        Notification shown = notifications().get(0);
        assertEquals("Your order was filled", Shadows.shadowOf(shown).getContentText().toString());
        assertEquals("Messages", Shadows.shadowOf(shown).getContentTitle().toString());
        // The notification's pending intent is started as a tap would start it, and next gives the
        // screen that follows.
        Activity next = LaunchScenario.next(LaunchScenario.start(Shadows.shadowOf(shown.contentIntent).getSavedIntent()));
        assertEquals("trades", next.getIntent().getStringExtra("screen"));
        assertEquals("WORKING", next.getIntent().getStringExtra("trades.type"));
        assertFalse(next.getIntent().hasExtra("unrelated"));
    }

    /** A trades message that names no order status (no trades.type), tapped, opens the orders on the main screen. */
    @Test
    public void tradesMessageWithoutStatusOpensOrders() {
        LaunchScenario.loginToMain();
        leaveApp();
        // The same trades message without trades.type, so the main screen falls back to its
        // orders.
        deliverPush("google.message_id", "0:3", "message", "Your order was filled", "screen", "trades",
                "trades.instrument_type", "STOCK");

        Notification shown = notifications().get(0);
        Activity main = LaunchScenario.next(LaunchScenario.start(Shadows.shadowOf(shown.contentIntent).getSavedIntent()));
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.orders_table) != null && main.findViewById(R.id.orders_table).isShown());
    }

    /** A message while a screen of the app is open is not shown as a notification. */
    @Test
    public void pushMessageInForegroundNotShown() {
        LaunchScenario.launch();
        // No leaveApp here, so the launched screen stays resumed when the message arrives.
        deliverPush("google.message_id", "0:2", "message", "Your order was filled");
        assertEquals(0, notifications().size());
    }

    /** The home-screen widget lists the account's working orders from the server, each with its size. */
    @Test
    public void ordersWidgetListsWorkingOrders() {
        LaunchScenario.loginToMain();
        LaunchScenario.server().getState().issueOrder(1001, "GARAN", true, true, 7, 10000); // below the last price: works
        Context app = RuntimeEnvironment.getApplication();
        // The enabled broadcast is sent to the provider directly, as for the first widget placed.
        new OrdersWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED)); // first widget
        // The shadow registers a widget of this provider with the given layout, so the widget
        // manager knows of one.
        Shadows.shadowOf(AppWidgetManager.getInstance(app)).createWidget(OrdersWidgetProvider.class, R.layout.widget_orders);

        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(OrdersWidgetService.class)
                .onGetViewFactory(new Intent(app, OrdersWidgetService.class));
        LaunchScenario.idleUntil(() -> { // the shared server may hold other tests' orders too
            // Each check reloads the rows from the data the app currently holds, and apply
            // inflates each RemoteViews into a real view for reading.
            rows.onDataSetChanged();
            for (int i = 0; i < rows.getCount(); i++) {
                View row = rows.getViewAt(i).apply(app, null);
                if ("GARAN".equals(((TextView) row.findViewById(R.id.order_symbol)).getText().toString())
                        && "7".equals(((TextView) row.findViewById(R.id.order_size)).getText().toString()))
                    return true;
            }
            return false;
        });
    }

    /** An order filled on the server is told on the main screen: its side, size, price, validity and id. */
    @Test
    public void fillNoticeShown() {
        Activity main = LaunchScenario.loginToMain();
        ServerState.Order order = LaunchScenario.server().getState().issueOrder(1001, "THYAO", true, false, 3, 0); // a market order fills at once
        // The notice is found by the symbol followed by " @", the part of the text just before the
        // price.
        LaunchScenario.idleUntil(() -> text(main.getWindow().getDecorView(), "THYAO @") != null);
        String notice = text(main.getWindow().getDecorView(), "THYAO @").getText().toString();
        assertTrue(notice, notice.startsWith("Order filled Buy 3 THYAO @ "));
        // The validity part must equal what the resolver formats for a day order, in the screen's
        // language.
        assertTrue(notice, notice.contains(new OrderStatusTextResolver().format(main, OrderExpirationEnum.DAY)));
        assertTrue(notice, notice.endsWith(": " + order.id()));
    }

    /** The router's link rules: its scheme or host, a known screen, and the parameters that screen needs. */
    @Test
    public void deepLinkRules() {
        // The no-op intent factory opens nothing, so only isValid is exercised.
        DeepLinkRouter router = new DeepLinkRouter(DeepLinkIntentFactory.NO_OP);
        // These forms pass: the custom scheme or the https form with the app's host, a known
        // screen, and that screen's parameters. A negative integer id such as -3 counts as an
        // integer.
        String[] accepted = {"gediktrader://open?screen=register", "https://gediktrader.com/x?screen=theme",
                "gediktrader://open?screen=analysis&instrument=AKBNK", "gediktrader://open?screen=watchlist&id=-3",
                "gediktrader://open?screen=order_editor&instrument=THYAO&side=sell"};
        // These forms fail: another host, an unknown screen, the order editor without instrument
        // and side, a non-integer id, and a watchlist link with no id.
        String[] refused = {"https://other.com/x?screen=theme", "gediktrader://open?screen=news",
                "gediktrader://open?screen=order_editor", "gediktrader://open?screen=watchlist&id=4.2",
                "gediktrader://open?screen=watchlist"};
        for (String link : accepted)
            assertTrue(link, router.isValid(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
        for (String link : refused)
            assertFalse(link, router.isValid(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
    }

    /** A link as the browser sends it: Android picks the app's activity from the manifest; returns the screen it opens. */
    static Activity followLink(String uri) {
        Context app = RuntimeEnvironment.getApplication();
        // The browsable category is added as a browser adds it, so only activities whose manifest
        // filters accept browser links match.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ActivityInfo target = app.getPackageManager().resolveActivity(link, 0).activityInfo;
        // The resolved component makes the intent explicit, so start opens exactly the activity
        // the manifest chose.
        link.setClassName(target.packageName, target.name);
        leaveApp(); // the link is tapped in another app
        return LaunchScenario.next(LaunchScenario.start(link));
    }
}
