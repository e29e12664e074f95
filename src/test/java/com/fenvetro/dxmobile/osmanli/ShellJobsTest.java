package com.fenvetro.dxmobile.osmanli;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fenvetro.dxmarket.client.deeplinking.DeepLinkingActivity;
import com.fenvetro.dxmarket.client.push.firebase.FirebasePushService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The core shell's jobs: deep links, push messages, the orders widget, trade and alert notices. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShellJobsTest {

    /** Each test's application sets Picasso's process-wide instance again: the one before goes. */
    @org.junit.After
    public void forgetPicasso() throws ReflectiveOperationException {
        java.lang.reflect.Field singleton = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    @org.junit.Ignore @Test
    public void scratchDeepLinkBeforeLogin() {
        Activity first = LaunchScenario.launch();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("gediktrader://open?screen=register"));
        Activity deepLinking = Robolectric.buildActivity(DeepLinkingActivity.class, link).setup().get();
        Intent next = Shadows.shadowOf(deepLinking).getNextStartedActivity();
        System.out.println("SCRATCH next: " + next);
        Activity login = Robolectric.buildActivity(activityClass(next), next).setup().visible().get();
        LaunchScenario.idleUntil(() -> true);
        Intent after = Shadows.shadowOf(login).getNextStartedActivity();
        System.out.println("SCRATCH after: " + after + " " + login.getClass());
    }

    @Test
    public void scratchPush() {
        org.robolectric.android.controller.ActivityController<?> c = null;
        Activity first = LaunchScenario.launch();
        leaveApp();
        System.out.println("SCRATCH active: " + ((com.fenvetro.dxmarket.client.DXMarketApplication) RuntimeEnvironment.getApplication()).isSessionActive());
        FirebasePushService service = Robolectric.setupService(FirebasePushService.class);
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        message.putExtra("google.message_id", "0:1");
        message.putExtra("message", "Your order was filled");
        message.putExtra("screen", "trades");
        message.putExtra("trades.instrument_type", "STOCK");
        service.handleIntent(message);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        System.out.println("SCRATCH notifications: " + Shadows.shadowOf(nm).getAllNotifications());
        android.app.Notification n = Shadows.shadowOf(nm).getAllNotifications().get(0);
        Intent open = Shadows.shadowOf(n.contentIntent).getSavedIntent();
        System.out.println("SCRATCH open: " + open + " " + open.getExtras());
    }

    @Test
    public void scratchWidget() {
        LaunchScenario.launch();
        android.appwidget.AppWidgetManager manager = android.appwidget.AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        int id = Shadows.shadowOf(manager).createWidget(com.fenvetro.dxmarket.client.widget.OrdersWidgetProvider.class,
                com.fenvetro.dxmarket.client.R.layout.widget_orders);
        new com.fenvetro.dxmarket.client.widget.OrdersWidgetProvider().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        LaunchScenario.idleUntil(() -> true);
        android.view.View view = Shadows.shadowOf(manager).getViewFor(id);
        System.out.println("SCRATCH widget view: " + view);
        com.fenvetro.dxmarket.client.widget.OrdersWidgetService service = Robolectric.setupService(com.fenvetro.dxmarket.client.widget.OrdersWidgetService.class);
        android.widget.RemoteViewsService.RemoteViewsFactory f = service.onGetViewFactory(new Intent());
        f.onDataSetChanged();
        System.out.println("SCRATCH widget rows: " + f.getCount());
    }

    /** The router's link rules: its scheme or host, a known screen, and the parameters that screen needs. */
    @Test
    public void deepLinkRules() {
        com.fenvetro.dxmarket.client.deeplinking.DeepLinkRouter router =
                new com.fenvetro.dxmarket.client.deeplinking.DeepLinkRouter(com.fenvetro.dxmarket.client.deeplinking.DeepLinkIntentFactory.NO_OP);
        String[] accepted = {"gediktrader://open?screen=register", "https://gediktrader.com/x?screen=theme",
                "gediktrader://open?screen=analysis&instrument=AKBNK", "gediktrader://open?screen=watchlist&id=-3",
                "gediktrader://open?screen=order_editor&instrument=THYAO&side=sell"};
        String[] refused = {"https://other.com/x?screen=theme", "gediktrader://open?screen=news",
                "gediktrader://open?screen=order_editor", "gediktrader://open?screen=watchlist&id=4.2",
                "gediktrader://open?screen=watchlist"};
        for (String link : accepted)
            assertEquals(link, true, router.isValid(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
        for (String link : refused)
            assertEquals(link, false, router.isValid(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
    }

    /** The user goes to the home screen: every resumed screen of the app is paused and stopped. */
    private static void leaveApp() {
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        for (Activity a : androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED)) {
            instrumentation.callActivityOnPause(a);
            instrumentation.callActivityOnStop(a);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
