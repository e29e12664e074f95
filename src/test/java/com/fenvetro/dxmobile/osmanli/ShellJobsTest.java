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
        Shadows.shadowOf(first).finish();
        System.out.println("SCRATCH active: " + ((com.fenvetro.dxmarket.client.DXMarketApplication) RuntimeEnvironment.getApplication()).isSessionActive());
        FirebasePushService service = Robolectric.setupService(FirebasePushService.class);
        service.onMessageReceived(new RemoteMessage.Builder("fcm@gcm.googleapis.com")
                .addData("message", "Your order was filled").addData("screen", "trades")
                .addData("trades.instrument_type", "STOCK").build());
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

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
