/*
 * Robolectric tests that drive screens end to end as a user does: signing in to the main screen
 * through LaunchScenario, tapping views found by their text, and waiting with idleUntil or by
 * idling the main looper before each check. Settings choices are saved and then read back after
 * restart, which replaces the screen with the splash screen and signs in again if the login screen
 * appears. Other tests open a screen through the app's own events or navigation objects, then
 * assert on views, stored preferences, logs, the package manager or the stub server's user data.
 * The helpers open, pick, choose and checked work on ListView rows matched by the string value of
 * their items.
 */
package com.fenvetro.dxmobile.osmanli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.viewpager.widget.ViewPager;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.battery.BatteryMonitorReceiver;
import com.fenvetro.dxmarket.client.navigation.BuyDataNavigation;
import com.fenvetro.dxmarket.client.ui.auth.login.activity.OsmanLoginActivity;
import com.fenvetro.dxmarket.client.ui.complete.registration.RegistrationEvent;
import com.fenvetro.dxmarket.client.ui.data.BuyDataRepository;
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikBaseSideNavigationActivity;
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;
import com.fenvetro.dxmarket.client.ui.onboarding.OnboardingActivity;
import com.fenvetro.dxmarket.client.ui.photo.chooser.CropParameters;
import com.fenvetro.dxmarket.client.ui.photo.chooser.PhotoChooserActivity;
import com.fenvetro.dxmarket.client.ui.player.VideoPlayerActivity;
import com.fenvetro.dxmarket.client.ui.player.VideoPlayerScreen;
import com.fenvetro.dxmarket.client.ui.settings.OsmanSettingsActivity;
import com.fenvetro.dxmarket.client.ui.settings.SettingsItem;
import com.fenvetro.dxmarket.client.ui.tutorial.TutorialActivity;
import com.fenvetro.dxmarket.client.ui.watchlist.WatchListFullScreenFragment;
import com.fenvetro.dxmobile.gedik.GedikSplashscreenActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

import unnamed.IndexedEvent;
import unnamed.UserInfoCache;

/** Settings, onboarding and tutorial, chatbot, data subscriptions, videos, info pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest extends ProcessStatics {

    /** Onboarding pages through to its button, which leaves onboarding for good. */
    @Test
    public void onboarding() {
        // The assertion below fixes onboarding as the first screen of this test's fresh
        // application.
        Activity onboarding = LaunchScenario.launch();
        assertEquals(OnboardingActivity.class, onboarding.getClass());
        ViewPager pager = onboarding.findViewById(R.id.view_pager);
        Button button = onboarding.findViewById(R.id.button);
        // The button stays invisible until the last page, which the wait further down relies on.
        assertEquals(View.INVISIBLE, button.getVisibility());
        ViewGroup dots = onboarding.findViewById(R.id.indicator); // a dot a page, the current one selected
        assertEquals(pager.getAdapter().getCount(), dots.getChildCount());
        assertNotNull(text(onboarding.getWindow().getDecorView(), "Follow live prices on your watchlists"));
        // The pager jumps straight to the last page (count - 1). The button's change follows the
        // page change, so the next line waits instead of checking at once.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        LaunchScenario.idleUntil(() -> button.getVisibility() == View.VISIBLE);
        // With four pages, for example, the fourth dot must be selected and the first not.
        assertTrue(dots.getChildAt(dots.getChildCount() - 1).isSelected() && !dots.getChildAt(0).isSelected());
        assertEquals("Start", button.getText().toString());
        button.performClick();
        // peekNextStartedActivity only looks at the next started intent and leaves it queued.
        assertNotNull(Shadows.shadowOf(onboarding).peekNextStartedActivity());
        // The click stores false in the preference, so a later launch skips onboarding.
        assertFalse(((OsmanApplication) onboarding.getApplication()).getOsmanPreferences().showOnboarding().get());
    }

    /** The tutorial from the main screen's side menu, paged to its last page, where its button closes it. */
    @Test
    public void tutorial() {
        Activity main = LaunchScenario.loginToMain();
        openSideMenu(main);
        // The tutorial entry is tapped by its id, not found by its title.
        main.findViewById(R.id.nav_main_tutorial).performClick();
        idle();
        Activity tutorial = LaunchScenario.next(main);
        assertTrue(String.valueOf(tutorial), tutorial instanceof TutorialActivity);
        TextView label = tutorial.findViewById(R.id.nextLabel);
        assertEquals("Next", label.getText().toString());
        String finish = "Finish";
        // The loop is capped at 20 taps, so if the label never turns to the finish text the loop
        // still ends and the assertion after it fails.
        for (int page = 0; page < 20 && !finish.contentEquals(label.getText()); page++) {
            tutorial.findViewById(R.id.nextButton).performClick();
            idle();
        }
        assertEquals(finish, label.getText().toString());
        tutorial.findViewById(R.id.nextButton).performClick();
        idle();
        // isFinishing is true once finish() has been called, before the screen is destroyed.
        assertTrue(tutorial.isFinishing());
    }

    /**
     * From the main screen's side menu to settings; the start screen, language and theme are picked there and read
     * back after the launcher starts again, which opens the main screen on that start screen; the user settings take the
     * server's session time-out (its panel, as the address's, shows only in the client's extended mode, off in this brand).
     */
    @Test
    public void settings() {
        Activity first = openSettings(LaunchScenario.loginToMain());
        assertEquals(first.getString(R.string.settings_category), ((androidx.appcompat.widget.Toolbar) first.findViewById(R.id.toolbar)).getTitle().toString());
        // This item's screen confirms with R.id.confirm, while the language and theme screens use
        // settingsConfirmButton.
        pick(first, SettingsItem.FAVOURITE_SCREEN, R.id.screens, "Watchlist", R.id.confirm);
        open(first, SettingsItem.USER_SETTINGS);
        // The value comes from the server's reply, so the check waits for it rather than reading
        // it at once.
        LaunchScenario.idleUntil(() -> "240".equals(text(first, R.id.session_ttl_value)));
        first.onBackPressed();
        pick(first, SettingsItem.LANGUAGE, R.id.settingsListView, "Türkçe", R.id.settingsConfirmButton);
        // The old instance is no longer the resumed screen, so resumed() fetches the one the
        // recreation made.
        Activity recreated = resumed(); // a new language or theme recreates the screen
        recreated.onBackPressed();
        pick(recreated, SettingsItem.THEME, R.id.settingsListView, "Dark", R.id.settingsConfirmButton);

        Activity main = restart(first);
        // The main screen opens on the fragment of the picked start screen, which lands in
        // content_frame some time after start.
        LaunchScenario.idleUntil(() -> ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof WatchListFullScreenFragment);
        android.util.TypedValue light = new android.util.TypedValue();
        // resolveAttribute returns false when the attribute is unset, and data 0 means
        // isLightTheme is false.
        assertTrue(main.getTheme().resolveAttribute(R.attr.isLightTheme, light, true) && light.data == 0); // the dark theme
        Activity settings = openSettings(main);
        // open returns the same activity, so the calls chain: open the item's page, then read the
        // checked row of its list.
        assertEquals("Watchlist", checked(open(settings, SettingsItem.FAVOURITE_SCREEN), R.id.screens));
        settings.onBackPressed();
        assertEquals("Dark", checked(open(settings, SettingsItem.THEME), R.id.settingsListView));
        settings.onBackPressed();
        assertEquals("Türkçe", checked(open(settings, SettingsItem.LANGUAGE), R.id.settingsListView));
    }

    /**
     * The platform notification settings (position and switch) are saved and read back after a restart; switched on
     * again, a fill is then told at the picked place (the top of the screen).
     */
    @Test
    public void notificationSettings() {
        Activity settings = openSettings(LaunchScenario.loginToMain());
        open(settings, SettingsItem.PLATFORM_NOTIFICATIONS);
        String top = settings.getString(R.string.snackbar_position_top);
        choose(settings.findViewById(R.id.positionList), top);
        ((CompoundButton) settings.findViewById(R.id.positionSwitch)).setChecked(false);
        settings.findViewById(R.id.saveButton).performClick();
        idle();

        // The restart throws away in-memory state, so what follows proves the choices were saved.
        settings = openSettings(restart(settings));
        open(settings, SettingsItem.PLATFORM_NOTIFICATIONS);
        assertEquals(top, checked(settings, R.id.positionList));
        CompoundButton enabled = settings.findViewById(R.id.positionSwitch);
        assertFalse(enabled.isChecked());
        enabled.setChecked(true);
        settings.findViewById(R.id.saveButton).performClick();
        idle();

        Activity main = restart(settings);
        // The server fills the order and the app then receives the fill; the snackbar only appears
        // after that reply.
        LaunchScenario.server().getState().issueOrder(1001, "GARAN", true, false, 2, 0); // a market order fills at once
        int told = com.google.android.material.R.id.snackbar_text;
        LaunchScenario.idleUntil(() -> main.findViewById(told) != null && text(main.findViewById(told)).contains("GARAN"));
        // The snackbar's text sits in its content layout, whose parent is the snackbar view
        // carrying the layout parameters.
        View bar = (View) main.findViewById(told).getParent().getParent(); // the snackbar, over the screen's content
        // The mask drops the horizontal bits, so TOP|CENTER_HORIZONTAL (0x30|0x01) still reads as
        // TOP (0x30).
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) bar.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK);
    }

    /**
     * The chatbot, opened by the main screen's own screen event: a message gets the bot's answer from the
     * server; opened again, the screen asks for the history and shows the earlier messages.
     */
    @Test
    public void chatbot() {
        GedikBaseSideNavigationActivity main = (GedikBaseSideNavigationActivity) LaunchScenario.loginToMain();
        RecyclerView messages = openChatbot(main);
        EditText input = main.findViewById(R.id.chatbot_message_input);
        input.setText("What is AKBNK at?");
        // the screen sends only once the server's stream has named the conversation
        LaunchScenario.idleUntil(() -> input.length() == 0 || !main.findViewById(R.id.chatbot_send_button).performClick());
        // Two items are expected: the question and the bot's answer.
        LaunchScenario.idleUntil(() -> messages.getAdapter().getItemCount() == 2);
        assertEquals("What is AKBNK at?|Last price: AKBNK 41.52|", chat(messages)); // the question above its answer

        main.onBackPressed();
        RecyclerView again = openChatbot(main);
        // The reopened list may have no adapter until the history arrives, so the null check comes
        // first.
        LaunchScenario.idleUntil(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 2);
        assertEquals("What is AKBNK at?|Last price: AKBNK 41.52|", chat(again));
    }

    private static RecyclerView openChatbot(GedikBaseSideNavigationActivity main) {
        // The chatbot's screen code travels in an IndexedEvent handed to the main screen's handle,
        // and the wait below covers the inflation of the messages list.
        main.handle(new IndexedEvent(main, GedikScreen.CHATBOT.getCode()));
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.chatbot_messages) != null);
        return main.findViewById(R.id.chatbot_messages);
    }

    /** The texts of the messages the list shows, from the top of the screen down, joined by "|". */
    private static String chat(RecyclerView messages) {
        // Nothing here draws frames, so a fixed 1080x1920 measure and layout makes the
        // RecyclerView create its rows as children and give them positions. Without it the child
        // count can be 0.
        messages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        messages.layout(0, 0, 1080, 1920);
        StringBuilder all = new StringBuilder();
        // The child index order need not be the on-screen order, so rows are sorted by their top.
        // Rows at tops 0 and 120 give "question|answer|".
        java.util.stream.IntStream.range(0, messages.getChildCount()).mapToObj(messages::getChildAt)
                .sorted(java.util.Comparator.comparingInt(View::getTop))
                .forEach(row -> all.append(((TextView) row.findViewById(R.id.chatbot_message_text)).getText()).append('|'));
        return all.toString();
    }

    /**
     * The buy data screen, opened as the depth screens' buy button opens it. There is no store here: the Play
     * billing client cannot connect, so the screen offers a retry and no package is listed or bought.
     */
    @Test
    public void buyData() {
        Activity main = LaunchScenario.loginToMain();
        DXMarketApplication app = (DXMarketApplication) main.getApplication();
        // The screen is opened through the application's navigation with the same object the depth
        // screens' buy button uses.
        app.createNavigation().navigate(new BuyDataNavigation());
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.retry_content) != null && main.findViewById(R.id.retry_content).isShown());
        assertEquals("Data packages could not be loaded", text(main, R.id.retry_message));
        assertEquals("Retry", text(main, R.id.retry_button));
        // The tab strip sits beside the pager under its parent, and the tab is found there by its
        // title.
        assertNotNull(find((View) main.findViewById(R.id.buy_data_pager).getParent(), "Derivatives")); // its tab
        BuyDataRepository repository = app.getDataComponent().get(BuyDataRepository.class);
        // Each of the three instrument groups must hold no data, since the store never answered.
        for (InstrumentType type : new InstrumentType[] {InstrumentType.ALL, InstrumentType.STOCKS_GROUP, InstrumentType.DERIVATIVES_GROUP})
            assertTrue(repository.getData(type).isEmpty());
    }

    /** Completing the registration (asked for before buying data): the city and address go to the server's user data. */
    @Test
    public void completeRegistration() {
        GedikBaseSideNavigationActivity main = (GedikBaseSideNavigationActivity) LaunchScenario.loginToMain();
        // Handling the event opens the registration form on the main screen.
        main.handle(new RegistrationEvent(main));
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.send_btn) != null);
        ((TextInputLayout) main.findViewById(R.id.city_field)).getEditText().setText("Ankara");
        ((TextInputLayout) main.findViewById(R.id.address_field)).getEditText().setText("Kizilay 5");
        main.findViewById(R.id.send_btn).performClick();
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.send_btn) == null); // the form closes once the server has it

        // The form is opened again after the send, and the check then reads the city back from the
        // cache's request, which must hold what the server received.
        main.handle(new RegistrationEvent(main));
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.send_btn) != null);
        LaunchScenario.idleUntil(() -> "Ankara".equals(UserInfoCache.getInstance(((DXMarketApplication) main.getApplication())
                .getServiceLocator()).getRequest().lookupUserData("CITY")));
    }

    /** A video opens in the player screen (as the IPO media list opens it); its close button leaves it. */
    @Test
    public void videoPlayer() {
        Activity main = LaunchScenario.loginToMain();
        ((DXMarketApplication) main.getApplication()).getNavigator().navigate(new VideoPlayerScreen("M7lc1UVf-VE"));
        idle();
        Activity player = LaunchScenario.next(main);
        assertTrue(String.valueOf(player), player instanceof VideoPlayerActivity);
        // The player view is awaited before the close button is tapped.
        LaunchScenario.idleUntil(() -> player.findViewById(R.id.youtube_player_view) != null);
        player.findViewById(R.id.button_close).performClick();
        idle();
        assertTrue(player.isFinishing());
    }

    /** The start checks whether the device is rooted (it is not here) and goes on. */
    @Test
    public void rootCheckAtStart() {
        LaunchScenario.launch();
        // ShadowLog collects android.util.Log calls, and the message must match exactly, including
        // the reported value.
        LaunchScenario.idleUntil(() -> ShadowLog.getLogsForTag("Root").stream().anyMatch(l -> l.msg.equals("Root status: false")));
    }

    /**
     * The avatar photo chooser (the shared side menu's avatar opens it with this intent; this brand's side menu shows
     * no avatar): it lists the apps that pick images; the image picked in one comes back cropped to a square.
     */
    @Test
    public void photoChooser() throws Exception {
        Activity main = LaunchScenario.loginToMain();
        // A made-up resolved activity, so the package manager answers the image-pick intent with
        // exactly one app.
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "example.gallery";
        gallery.activityInfo.name = "example.gallery.Pick";
        gallery.nonLocalizedLabel = "Gallery";
        Shadows.shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 300x200 PNG, wider than tall, so the square crop is visible in the result.
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://example.gallery/images/1");
        // Reading the picked URI through the content resolver now yields these PNG bytes.
        Shadows.shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        File avatar = new File(main.getFilesDir(), "avatar.jpg");

        Activity chooser = LaunchScenario.start(new Intent(main, PhotoChooserActivity.class)
                .putExtra("CROP_PARAMETERS", new CropParameters()).putExtra("IMAGE_FILE_PATH", avatar.getPath()));
        // The app list is the first child of the activity's content view.
        RecyclerView apps = (RecyclerView) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Gallery", ((TextView) apps.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // Tapping the row's icon starts the gallery for a result, which the next lines intercept
        // and answer.
        apps.getChildAt(0).findViewById(R.id.icon).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals("example.gallery.Pick", pick.intent.getComponent().getClassName());
        // The gallery's answer is fed back with the picked URI, and the chooser reads, crops and
        // writes the image to the avatar file.
        Shadows.shadowOf(chooser).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(chooser).getResultCode());
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(avatar)) {
            saved = BitmapFactory.decodeStream(in);
        }
        // A 300x200 image cropped to a square keeps its shorter side, giving 200x200.
        assertEquals(200, saved.getWidth());
        assertEquals(200, saved.getHeight());
    }

    /** The low-battery broadcast reaches the app's receiver (from its manifest), which reports it. */
    @Test
    public void lowBatteryReport() {
        Activity main = LaunchScenario.loginToMain();
        Intent low = new Intent(Intent.ACTION_BATTERY_LOW);
        // The manifest must route the broadcast to the app's receiver, and the first match is
        // checked.
        assertEquals(BatteryMonitorReceiver.class.getName(),
                main.getPackageManager().queryBroadcastReceivers(low, 0).get(0).activityInfo.name);
        main.sendBroadcast(low);
        // Delivery runs when the looper idles, and the test passes if the receiver's work raises
        // nothing.
        idle();
    }

    /** The launcher starts again over the given screen (signing in when it asks) and goes on to the main screen. */
    private static Activity restart(Activity from) {
        // The screen is replaced by the splash screen, and next yields whatever the launcher opens
        // after it.
        Activity screen = LaunchScenario.next(LaunchScenario.replace(from, new Intent(from, GedikSplashscreenActivity.class)));
        // When the launcher asks for a login, the stub server's trader account signs in; otherwise
        // the screen is already the main one.
        return screen instanceof OsmanLoginActivity ? LaunchScenario.logIn(screen, "trader", "trader-pass") : screen;
    }

    /** The main screen's side menu entry "settings" opens the settings screen. */
    private static Activity openSettings(Activity main) {
        openSideMenu(main);
        // The entry is matched by its title string, so this follows the app's current language.
        clickText(main.getWindow().getDecorView(), main.getString(R.string.title_settings));
        Activity settings = LaunchScenario.next(main);
        assertTrue(String.valueOf(settings), settings instanceof OsmanSettingsActivity);
        return settings;
    }

    private static Activity open(Activity settings, SettingsItem item) {
        // Items are tapped by their title resource, so the lookup works in any language.
        clickText(settings.getWindow().getDecorView(), settings.getString(item.getTitleRes()));
        idle();
        return settings;
    }

    /** Opens the item's screen, taps the row and confirms. */
    private static void pick(Activity settings, SettingsItem item, int list, String row, int confirm) {
        open(settings, item);
        choose(settings.findViewById(list), row);
        settings.findViewById(confirm).performClick();
        idle();
    }

    private static void choose(ListView list, String row) {
        // Rows are matched by the string value of their items, which is the text the adapter shows
        // for them.
        for (int i = 0; i < list.getCount(); i++)
            if (row.equals(String.valueOf(list.getItemAtPosition(i)))) {
                // performItemClick runs the list's item listener and, in a choice mode, checks the
                // row, which checked() later reads.
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                return;
            }
        // A missing row fails the test and names the row.
        throw new AssertionError("no row " + row);
    }

    private static String checked(Activity screen, int list) {
        ListView view = screen.findViewById(list);
        // The checked position maps back to the item's string, the same value choose matched on.
        return String.valueOf(view.getItemAtPosition(view.getCheckedItemPosition()));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks the nearest clickable view holding the text. */
    private static void clickText(View root, String text) {
        LaunchScenario.idleUntil(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static Activity resumed() {
        idle();
        // After idling, the first resumed screen is taken; after recreation that is the new
        // settings instance.
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).iterator().next();
    }

    private static void idle() {
        // The main looper runs every task that is due now; delayed tasks stay queued until the
        // clock moves.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
