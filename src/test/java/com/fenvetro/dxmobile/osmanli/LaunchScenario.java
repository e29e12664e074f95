/*
 * Brings the app up under Robolectric the way a device would and carries it to the login or main
 * screen for the other tests. A static map from each started activity to its controller lets
 * start, next, replace and back move activities through pause, start, stop and destroy in
 * Android's order. A single trading server per JVM and the app's transport service, bound by hand,
 * connect the app to that server. idleUntil is the wait every test uses: it alternates real sleeps
 * with advancing the main looper. endProcess drops the service and the controllers, so the next
 * launch begins anew.
 */
package com.fenvetro.dxmobile.osmanli;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.net.TransportService;
import com.fenvetro.dxmarket.client.net.address.ServerAddressSet;
import com.fenvetro.dxmarket.client.net.address.TransportEndpoints;
import com.fenvetro.dxmarket.client.ui.onboarding.OnboardingActivity;
import com.fenvetro.dxmobile.gedik.GedikSplashscreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import stubs.server.ServerState;
import stubs.server.TradingServer;
import unnamed.R;

/** The start: the launcher activity under the manifest's application, on to the first screen it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScenario extends ProcessStatics {

    /** Starts the launcher and follows the screen it starts; returns that first screen, laid out. */
    public static Activity launch() {
        // Robolectric runs no service process: the host hands the app's bound transport service to bindService.
        if (Boolean.getBoolean("launch.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        // Installed before the application is used, so anything that asks for the
        // "AndroidKeyStore" provider finds it.
        DeviceKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        // Points the app's server choice at the loopback server before the transport service is
        // created.
        selectServer((DXMarketApplication) app, server());
        // The controller is kept in a static field so that endProcess can destroy the service.
        transport = Robolectric.buildService(TransportService.class).create();
        TransportService service = transport.get();
        // From here on, any bindService call for this component receives this service's binder
        // directly.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TransportService.class),
                service.onBind(new Intent(app, TransportService.class)));
        // Starts the splash activity and returns the screen it starts next; next gives null if it
        // starts none.
        return next(start(new Intent(app, GedikSplashscreenActivity.class)));
    }

    /**
     * Keyed by activity instance. An activity started without start has no entry, and replace or
     * back on it would throw a NullPointerException.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    private static ServiceController<TransportService> transport;

    /** The end of the test's process: its transport service goes, with its dispatch thread and connection. */
    static void endProcess() {
        // Leaves the service alone when none was created; the controller map is cleared either
        // way, without destroying those activities.
        if (transport != null) transport.destroy();
        transport = null;
        controllers.clear();
    }

    /** Creates, starts, resumes and shows the activity of the intent. */
    public static Activity start(Intent intent) {
        // The class comes from the intent's explicit component, so an intent without a component
        // fails here.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent);
        // setup runs create, start, post-create, resume and post-resume; visible then attaches the
        // window so the views get laid out.
        controllers.put(controller.setup().visible().get(), controller);
        return controller.get();
    }

    /** The activity that the given one started last, created and shown; null if it started none. */
    public static Activity next(Activity from) {
        // Reading the next started intent consumes it, so a second call on the same activity
        // returns null unless that activity has started another.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        return next == null ? null : replace(from, next);
    }

    /** The activity of the intent comes up over the given one, which stops (and goes if it finished). */
    public static Activity replace(Activity from, Intent next) {
        // as Android does: the current activity pauses, the next one comes up, then the current one stops
        ActivityController<? extends Activity> current = controllers.get(from);
        current.pause();
        Activity started = start(next);
        current.stop();
        // Only a finished activity is destroyed and forgotten; one that has not finished stays
        // stopped in the map so back can return to it.
        if (from.isFinishing()) controllers.remove(from).destroy();
        return started;
    }

    /**
     * Back to the activity under another (replace): the top one finishes (by the back key, unless it has finished on its
     * own), and the one under it comes back, as Android does.
     */
    public static Activity back(Activity top, Activity under) {
        // The back key is sent only when the activity has not finished on its own, so it is never
        // finished twice.
        if (!top.isFinishing())
            top.onBackPressed();
        ActivityController<? extends Activity> current = controllers.remove(top);
        current.pause();
        // restart runs onRestart and onStart before resume, the path a stopped activity takes when
        // it comes back.
        controllers.get(under).restart().resume();
        current.stop().destroy();
        return under;
    }

    /**
     * The start up to the main screen as a user goes: onboarding to its last page and its button, the login
     * screen, the seed user "trader" with its password, the main screen.
     */
    public static Activity loginToMain() {
        return logIn(loginScreen(), "trader", "trader-pass");
    }

    /** The start up to the login screen: onboarding to its last page and its button, then the launcher again. */
    public static Activity loginScreen() {
        Activity screen = launch();
        if (screen instanceof OnboardingActivity) {
            ViewPager pager = screen.findViewById(R.id.view_pager);
            // Jumps straight to the last page, count minus one, where the button that ends
            // onboarding is.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            screen.findViewById(R.id.button).performClick();
            Shadows.shadowOf(screen).getNextStartedActivity(); // it goes on to the main screen, not logged in
            // onboarding is done for good; the next start of the launcher opens the login screen
            screen = next(replace(screen, new Intent(screen, GedikSplashscreenActivity.class)));
        }
        return screen;
    }

    /** Types the login and password into the login screen and submits them, once the screen is connected. */
    public static void submitLogin(Activity loginScreen, String login, String password) {
        DXMarketApplication app = (DXMarketApplication) loginScreen.getApplication();
        // Waits up to twenty seconds for the connection, because the button is pressed only once.
        idleUntil(() -> app.getAppComponentHolder().getModelHolder().isConnected());
        ((TextInputLayout) loginScreen.findViewById(R.id.login_input)).getEditText().setText(login);
        ((TextInputLayout) loginScreen.findViewById(R.id.password_input)).getEditText().setText(password);
        loginScreen.findViewById(R.id.loginBtn).performClick();
    }

    /** Logs in from the login screen and follows the screen it opens. */
    public static Activity logIn(Activity loginScreen, String login, String password) {
        submitLogin(loginScreen, login, password);
        // peek leaves the intent in place, so next can consume it.
        idleUntil(() -> Shadows.shadowOf(loginScreen).peekNextStartedActivity() != null);
        return next(loginScreen);
    }

    /** The stand-in trading server on a free loopback port, seeded from its data file; one per test JVM. */
    public static synchronized TradingServer server() {
        try {
            // Port 0 lets the system pick a free port. The server is created once and then kept,
            // so its state carries over between tests.
            if (server == null) server = new TradingServer(0, ServerState.fromSeed());
            return server;
        } catch (IOException e) {
            // A failure to open the server fails the caller at once with an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    private static TradingServer server;

    /**
     * The app's own setting for a custom server, as its server list's "add server" dialog stores it: custom servers
     * on, a fixed live/demo entry with encryption NONE, selected.
     */
    public static void selectServer(DXMarketApplication app, TradingServer server) {
        // Turns on custom servers before one is added and selected.
        app.getPreferences().debugMode().set(true);
        Map<String, TransportEndpoints> endpoints = new HashMap<>();
        // The live and demo entries both point at the same endpoint with null as the second
        // argument, so either mode reaches the loopback server.
        endpoints.put("live", new TransportEndpoints(server.getEndpoint(), null));
        endpoints.put("demo", new TransportEndpoints(server.getEndpoint(), null));
        app.getServerAddressHolder().addCustomServer("stand-in[fixed]", ServerAddressSet.fromKeys(endpoints, "NONE"));
        app.getServerAddressHolder().selectServer("stand-in[fixed]", "live");
    }

    /**
     * Runs the main looper until the condition holds (background threads post to it), for at most twenty seconds;
     * its clock goes on as time passes, so frames and delayed messages come (the transport retries after 1-3 s).
     */
    public static void idleUntil(java.util.function.BooleanSupplier condition) {
        // The deadline is wall-clock time, 20 000 ms from now.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            // The failure message carries the transport tag's last three log lines, to show where
            // the connection stood.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; the transport's last words: " + lastLog("DXM-MOBTR"));
            try {
                Thread.sleep(20); // background threads first, as on a device whose main thread is busy drawing
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // Each round advances the main looper's clock by 20 ms and runs the messages due by
            // then. A 3 s retry therefore arrives after 150 rounds, which is at least 3 s of real
            // time counting the sleeps.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    private static String lastLog(String tag) {
        java.util.List<org.robolectric.shadows.ShadowLog.LogItem> logs = org.robolectric.shadows.ShadowLog.getLogsForTag(tag);
        // Takes the last three entries or fewer: with five logs it takes entries 2 to 4, and with
        // none it gives an empty list.
        return logs.subList(Math.max(0, logs.size() - 3), logs.size()).toString();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Loads the class named by the intent's component; a name that is not on the test
            // classpath fails as an IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void launch_() throws IOException {
        // The system property launch.login selects the logged-in main screen; without it, the
        // first screen the launcher opens is used.
        Activity screen = Boolean.getBoolean("launch.login") ? loginToMain() : launch();
        View root = screen.getWindow().getDecorView();
        System.out.println("first screen: " + screen.getClass().getName());
        dump(root, "");
        // Width and height are at least 1, because Bitmap.createBitmap rejects a zero size, for
        // example before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The output path comes from the launch.png property and defaults to a file under target.
        String file = System.getProperty("launch.png", "target/first-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    private static void dump(View v, String indent) {
        // The id's resource name is printed only when the view has an id and resources.
        String id = v.getId() != View.NO_ID && v.getResources() != null ? " #" + name(v) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Walks the tree depth first, indenting two spaces per level.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static String name(View v) {
        try {
            // Ids made in code have no entry name, so the lookup throws and the id is printed in
            // hex instead.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(v.getId());
        }
    }
}
