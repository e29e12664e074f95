/*
 * Robolectric tests of the logged-in main activity, which LaunchScenario.loginToMain supplies to
 * every test before settle lets its startup work run. The helpers screen, drawer and menuItem
 * locate the fragment in content_frame, the drawer layout and a side menu row by its shown title,
 * and the tests click through these. Two tests read private app state by reflection to count
 * registrations: the transport holder's listeners set, and the observer map of LiveDataFactory's
 * shared false value.
 */
package com.fenvetro.dxmobile.osmanli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.account.portfolio.PortfolioFragment;
import com.fenvetro.dxmarket.client.ui.auth.login.activity.OsmanLoginActivity;
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen;
import com.fenvetro.dxmarket.client.ui.generic.activity.OsmanSideNavigationActivity;
import com.fenvetro.dxmarket.client.ui.quote.details.chart.gedik.GedikChartViewHolder;
import com.fenvetro.dxmarket.client.ui.settings.OsmanSettingsActivity;
import com.fenvetro.dxmarket.client.ui.watchlist.WatchListFullScreenFragment;
import com.fenvetro.dxmarket.client.util.view.ProgressOverlayView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Set;

import unnamed.LiveDataFactory;
import unnamed.R;
import unnamed.VideoWebFragment;

/** The main screen: its start screen, bottom bar and side menu, from the start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenJobsTest extends ProcessStatics {

    @Test
    public void mainScreenShowsItsStartScreenBottomBarAndSideMenu() {
        Activity main = LaunchScenario.loginToMain();
        settle();
        // The login flow must end on the side navigation activity, since the drawer and bottom bar
        // lookups below depend on its layout.
        assertTrue(main instanceof OsmanSideNavigationActivity);
        // a logged-in user without a start screen setting starts on the portfolio
        assertTrue(String.valueOf(screen(main)), screen(main) instanceof PortfolioFragment);
        assertTrue(main.findViewById(R.id.quick_navigation_layout).isShown());
        // the toolbar shows the screen's title, and its navigation button opens the side menu
        assertTrue(find(main.findViewById(R.id.toolbar), main.getString(R.string.l_portfolio)) != null);
        openSideMenu(main);
        settle();
        assertTrue(drawer(main).isDrawerOpen(GravityCompat.START));
        // menuItem throws an AssertionError when no row has the title, so these bare calls assert
        // that each entry exists.
        menuItem(main, main.getString(R.string.about_us));
        menuItem(main, main.getString(R.string.contact_support));
        // each entry shows its icon, the drawable the theme gives its attribute (a bare colour has no size: it shows nothing)
        ImageView icon = menuItem(main, main.getString(R.string.nav_tab_markets)).findViewById(R.id.tab_icon);
        // A ColorDrawable reports an intrinsic width of -1, so a positive value rules out a plain
        // colour, and a width above 1 shows the icon was laid out with room.
        assertTrue(icon.getDrawable().getIntrinsicWidth() > 0 && icon.getWidth() > 1);
    }

    /** The start screen setting, as the settings store it, is where the main screen starts next time. */
    @Test
    public void mainScreenStartsOnTheStartScreenSetting() {
        Activity main = LaunchScenario.loginToMain();
        settle();
        ((DXMarketApplication) main.getApplication()).getCurrentDataHolder().favouriteScreenId()
                .set(GedikScreen.WATCHLIST.getCode());
        // The old instance is finished and a fresh one started, so the new activity reads the
        // stored start screen code while it is created.
        main.finish();
        Activity again = LaunchScenario.replace(main, new Intent(main, OsmanSideNavigationActivity.class));
        settle();
        assertTrue(String.valueOf(screen(again)), screen(again) instanceof WatchListFullScreenFragment);
    }

    @Test
    public void bottomBarSwitchesScreens() {
        Activity main = LaunchScenario.loginToMain();
        settle();
        main.findViewById(R.id.watchlist).performClick();
        settle();
        assertTrue(screen(main) instanceof WatchListFullScreenFragment);
    }

    @Test
    public void sideMenuSwitchesScreens() {
        Activity main = LaunchScenario.loginToMain();
        settle();
        openSideMenu(main);
        settle();
        menuItem(main, main.getString(R.string.nav_tab_watchlist)).performClick();
        settle();
        assertTrue(screen(main) instanceof WatchListFullScreenFragment);
        menuItem(main, main.getString(R.string.title_settings)).performClick();
        settle();
        assertEquals(OsmanSettingsActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sideMenuOpensTheBrokersInfoPage() {
        Activity main = LaunchScenario.loginToMain();
        settle();
        openSideMenu(main);
        menuItem(main, main.getString(R.string.about_us)).performClick();
        settle();
        Fragment page = screen(main);
        assertTrue(page instanceof VideoWebFragment);
        // the address the user info names (the stand-in server's page), or the broker's default page without one
        String url = Shadows.shadowOf(find(page.getView(), WebView.class)).getLastLoadedUrl();
        // Either address passes: the one the user info names, or the brand's default resource when
        // there is none.
        assertTrue(url, url.equals("https://broker.example/about-us") || url.equals(main.getString(R.string.osmanli_default_url)));
    }

    @Test
    public void logoutFromTheSideMenuGoesToTheLoginScreen() {
        Activity main = LaunchScenario.loginToMain();
        settle();
        openSideMenu(main);
        main.findViewById(R.id.nav_main_logout).performClick();
        settle();
        assertEquals(OsmanLoginActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Logout must both start the login screen and finish the main activity, so back cannot
        // return to it.
        assertTrue(main.isFinishing());
    }


    private static void settle() {
        // Advances the main looper's clock by two seconds, running every task posted or delayed
        // within that span, so fragment transactions and view updates land before the assertions.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static Fragment screen(Activity main) {
        // Returns null when no fragment is in content_frame, which makes the instanceof checks
        // fail instead of throwing.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static DrawerLayout drawer(Activity main) {
        return main.findViewById(R.id.drawer_layout);
    }

    /** The side menu's row with this title. */
    private static View menuItem(Activity main, String title) {
        RecyclerView list = main.findViewById(R.id.navigation_list);
        // Only rows the RecyclerView currently has as children are searched, so an entry outside
        // the laid-out rows is reported as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row is assumed to have a tab_title view; a row without one would throw a
            // NullPointerException here.
            TextView text = list.getChildAt(i).findViewById(R.id.tab_title);
            if (text.getText().toString().equals(title)) return list.getChildAt(i);
        }
        throw new AssertionError("no side menu item " + title);
    }

    /**
     * The markets chart takes the server's events while its screen shows: once however often the screen is
     * opened, none while the app is away, and again when it comes back.
     */
    @Test
    public void marketsChartListensWhileShown() {
        Activity main = LaunchScenario.loginToMain();
        settle();
        // Markets is opened twice with the watchlist in between, so the count of 1 below shows
        // that reopening the screen does not register a second listener.
        for (int entry : new int[]{R.string.nav_tab_markets, R.string.nav_tab_watchlist, R.string.nav_tab_markets}) {
            openSideMenuEntry(main, main.getString(entry));
            settle();
        }
        assertEquals(1, chartListeners(main));
        leaveApp();
        // After leaving the app the chart must have unregistered, so the count drops from 1 to 0.
        assertEquals(0, chartListeners(main));
        Instrumentation back = InstrumentationRegistry.getInstrumentation();
        // Restart, start and resume are called in the order the platform uses when an activity
        // returns, which should register the chart again.
        back.callActivityOnRestart(main);
        back.callActivityOnStart(main);
        back.callActivityOnResume(main);
        settle();
        assertEquals(1, chartListeners(main));
    }

    private static long chartListeners(Activity main) {
        // listeners is a private field of the transport holder; only entries that are
        // GedikChartViewHolder instances are counted.
        Set<?> listeners = ReflectionHelpers.getField(((DXMarketApplication) main.getApplication()).getTransportHolder(), "listeners");
        return listeners.stream().filter(l -> l instanceof GedikChartViewHolder).count();
    }

    /** A progress overlay shown and then closed leaves nothing on the app-wide shared values that would keep its screen. */
    @Test
    public void closedProgressOverlayKeepsNoScreen() {
        Activity main = LaunchScenario.loginToMain();
        settle();
        // The observer map of the app-wide shared false LiveData; its size before the overlay is
        // the baseline the last assertion compares with.
        SafeIterableMap<?, ?> shared = ReflectionHelpers.getField(LiveDataFactory.INSTANCE.getFalseLiveDataValue(), "mObservers");
        int before = shared.size();
        ViewGroup content = main.findViewById(android.R.id.content);
        // The overlay's own flag starts true, so its first child, the spinner, must be showing
        // once it is attached.
        ProgressOverlayView overlay = new ProgressOverlayView(main, new MutableLiveData<>(true));
        content.addView(overlay);
        settle();
        assertTrue(overlay.getChildAt(0).isShown()); // the spinner, while the flag is on
        // Removing the overlay detaches it from the window, which must drop any observer it added
        // to the shared value.
        content.removeView(overlay);
        settle();
        // An equal size means nothing from the closed overlay is left on the shared value to keep
        // its screen.
        assertEquals(before, shared.size());
    }
}
