package com.fenvetro.dxmobile.osmanli;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The sign-in jobs besides the live login, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthJobsTest extends ProcessStatics {

    /** Live accounts restore on the broker's page; the demo form asks for the SMS code, refuses a wrong one. */
    @Test
    public void restorePassword() {
        Activity login = LaunchScenario.loginScreen();
        OsmanApplication app = (OsmanApplication) login.getApplication();
        app.getServerAddressHolder().selectServer(app.getServerAddressHolder().getSelectedKey(), "demo");
        Activity screen = login;
        LaunchScenario.idleUntil(() -> app.getAppComponentHolder().getModelHolder().isConnected());
        screen.findViewById(R.id.resetLink).performClick();
        idle();
        assertEquals(app.getString(R.string.send), word(screen.findViewById(R.id.restore_button)));
        List<String> shown = shown(app);
        type(screen, R.id.phone, "+90 500 000 0002");
        type(screen, R.id.password, "secure-new1");
        type(screen, R.id.confirm_password, "secure-new1");
        screen.findViewById(R.id.restore_button).performClick();
        View code = screen.findViewById(R.id.sms_code);
        LaunchScenario.idleUntil(() -> code.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.confirm_code), word(screen.findViewById(R.id.restore_button)));
        type(screen, R.id.sms_code, "000000".equals(sent()) ? "111111" : "000000");
        screen.findViewById(R.id.restore_button).performClick();
        LaunchScenario.idleUntil(() -> !shown.isEmpty());
        assertEquals("Wrong verification code", shown.remove(0));
        type(screen, R.id.sms_code, sent());
        screen.findViewById(R.id.restore_button).performClick();
        LaunchScenario.idleUntil(() -> !shown.isEmpty());
        assertEquals(app.getString(R.string.password_sent), shown.get(0));
        idle();
        app.getServerAddressHolder().selectServer(app.getServerAddressHolder().getSelectedKey(), "live");
        unnamed.UserInfoCache info = unnamed.UserInfoCache.getInstance(app.getServiceLocator());
        LaunchScenario.idleUntil(() -> info.getRequest().lookupUserData(".forgot_password_url") != null);
        login.findViewById(R.id.resetLink).performClick();
        idle();
        Activity web = LaunchScenario.next(login);
        assertTrue(web instanceof com.fenvetro.dxmarket.client.ui.auth.restore.RestorePasswordLiveActivity);
        android.webkit.WebView[] page = new android.webkit.WebView[1];
        LaunchScenario.idleUntil(() -> (page[0] = find(web.getWindow().getDecorView(), android.webkit.WebView.class)) != null);
        assertEquals("https://broker.example/forgot-password", Shadows.shadowOf(page[0]).getLastLoadedUrl()); // the server's page
    }

    /** The login screen's server list adds a custom entry (no encryption); selecting it connects there. */
    @Test
    public void serverSelection() {
        Activity login = LaunchScenario.loginScreen();
        OsmanApplication app = (OsmanApplication) login.getApplication();
        login.findViewById(R.id.purchase_mastercard_button).performClick();
        idle();
        androidx.appcompat.app.AlertDialog list = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        list.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        androidx.appcompat.app.AlertDialog add = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.server_title)).setText("mine");
        ((EditText) add.findViewById(R.id.server_live_address)).setText("localhost");
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(add.isShowing()); // the app refuses a missing demo address and an address without port
        String endpoint = LaunchScenario.server().getEndpoint();
        ((EditText) add.findViewById(R.id.server_live_address)).setText(endpoint);
        ((EditText) add.findViewById(R.id.server_demo_address)).setText(endpoint);
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        list = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView servers = list.findViewById(R.id.server_list);
        int mine = -1;
        for (int i = 0; i < servers.getCount(); i++) if ("mine[fixed]".equals(servers.getItemAtPosition(i))) mine = i;
        servers.setItemChecked(mine, true);
        list.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LaunchScenario.idleUntil(() -> "mine[fixed]".equals(app.getServerAddressHolder().getSelectedKey())
                && app.getAppComponentHolder().getModelHolder().isConnected()); // the stand-in server speaks no encryption
        assertTrue(LaunchScenario.logIn(login, "trader", "trader-pass")
                instanceof com.fenvetro.dxmarket.client.ui.generic.activity.OsmanSideNavigationActivity);
    }

    /**
     * Settings' change password; an empty confirmation gets the app's message, the new one then logs in (after a
     * logout) to the main screen with its bottom bar, as the first login did.
     */
    @Test
    public void changePassword() {
        Activity main = LaunchScenario.logIn(LaunchScenario.loginScreen(), "mover", "mover-pass");
        OsmanApplication app = (OsmanApplication) main.getApplication();
        Activity settings = open(main, main.getString(R.string.title_settings));
        click(settings, settings.getString(com.fenvetro.dxmarket.client.ui.settings.SettingsItem.CHANGE_PASSWORD.getTitleRes()));
        List<String> shown = shown(app);
        type(settings, R.id.newPasswordField, "mover-new1");
        settings.findViewById(R.id.submitButton).performClick();
        assertEquals(app.getString(R.string.error_required),
                ((com.google.android.material.textfield.TextInputLayout) settings.findViewById(R.id.confirmPasswordField)).getError());
        type(settings, R.id.confirmPasswordField, "mover-new1");
        settings.findViewById(R.id.submitButton).performClick();
        LaunchScenario.idleUntil(() -> !shown.isEmpty());
        assertEquals(app.getString(R.string.changePasswordSuccess), shown.get(0));
        assertTrue(stubs.server.AuthRequests.acceptsPassword(LaunchScenario.server().getState(), "mover", "mover-new1"));
        Activity login = logOut(LaunchScenario.back(settings, main));
        Activity again = LaunchScenario.logIn(login, "mover", "mover-new1");
        assertTrue(login.isFinishing()); // the main screen alone in the task: Back from it leaves the app
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(again.findViewById(R.id.quick_navigation_layout).isShown());
    }

    /**
     * The login screen's link opens the demo account form; with its agreements ticked it makes a user, and the
     * main screen opens; the viewer login's enter logs the new user in: the portfolio shows the demo account's cash.
     */
    @Test
    public void demoSignUp() {
        Activity login = LaunchScenario.loginScreen();
        OsmanApplication app = (OsmanApplication) login.getApplication(); // live and demo at one address, as the start sets them
        LaunchScenario.idleUntil(() -> app.getAppComponentHolder().getModelHolder().isConnected());
        login.findViewById(R.id.registerLink).performClick();
        idle();
        String[][] form = {{"et_name", "Deniz"}, {"et_surname", "Demir"}, {"et_email", "deniz@example.com"}, {"et_phone", "+905001234567"},
                {"et_address", "Levent Mah. 2"}, {"et_city", "Istanbul"}, {"et_password", "deniz-pass1"}, {"et_password_repeat", "deniz-pass1"}};
        for (String[] field : form) type(login, login.getResources().getIdentifier(field[0], "id", login.getPackageName()), field[1]);
        ((android.widget.CheckBox) login.findViewById(R.id.first_agreement_check_box)).setChecked(true);
        ((android.widget.CheckBox) login.findViewById(R.id.second_agreement_check_box)).setChecked(true);
        LaunchScenario.idleUntil(() -> app.getAppComponentHolder().getModelHolder().isConnected()); // the form's model moved to the demo server
        assertEquals("Sign up", word(login.findViewById(R.id.btn_sign_up)));
        login.findViewById(R.id.btn_sign_up).performClick();
        LaunchScenario.idleUntil(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(stubs.server.AuthRequests.acceptsPassword(LaunchScenario.server().getState(), "deniz@example.com", "deniz-pass1"));
        Activity main = LaunchScenario.next(login); // not logged in yet: the markets show, the portfolio asks for the login
        LaunchScenario.idleUntil(() -> text(main.getWindow().getDecorView(), "10.254") != null); // BIST 100
        main.findViewById(R.id.quick_navigation_positions).performClick();
        Activity again = LaunchScenario.next(main);
        ((android.view.ViewGroup) again.findViewById(R.id.switcher)).getChildAt(1).performClick();
        LaunchScenario.idleUntil(() -> app.getAppComponentHolder().getModelHolder().isConnected());
        again.findViewById(R.id.registerBtn).performClick(); // "Enter": the credentials the sign-up kept
        LaunchScenario.idleUntil(() -> Shadows.shadowOf(again).peekNextStartedActivity() != null);
        Activity mine = LaunchScenario.next(again);
        LaunchScenario.idleUntil(() -> text(mine.findViewById(R.id.account_summary_layout), "100.000") != null); // the demo's cash
        assertTrue(app.getAppComponentHolder().isLoggedIn());
    }

    /** A guest's side menu opens an account on the broker's page that the server's user data names. */
    @Test
    public void openAccount() {
        Activity onboarding = LaunchScenario.launch();
        androidx.viewpager.widget.ViewPager pager = onboarding.findViewById(R.id.view_pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        onboarding.findViewById(R.id.button).performClick();
        Activity main = LaunchScenario.next(onboarding);
        unnamed.UserInfoCache info = unnamed.UserInfoCache.getInstance(((OsmanApplication) main.getApplication()).getServiceLocator());
        LaunchScenario.idleUntil(() -> info.getRequest().lookupUserData(".registration_url") != null);
        main.findViewById(R.id.registerButton).performClick();
        android.webkit.WebView[] page = new android.webkit.WebView[1];
        LaunchScenario.idleUntil(() -> (page[0] = find(main.getWindow().getDecorView(), android.webkit.WebView.class)) != null);
        assertEquals("https://broker.example/open-account", Shadows.shadowOf(page[0]).getLastLoadedUrl());
    }

    /**
     * A user with one-time codes on a device without its key waits for the code sent by SMS; a wrong one is
     * refused, the right one logs in and hands the device the user's soft-token key.
     */
    @Test
    public void smsVerification() {
        Activity login = LaunchScenario.loginScreen();
        Activity main = smsLogin(login, "guard", "guard-pass");
        assertTrue(main instanceof com.fenvetro.dxmarket.client.ui.generic.activity.OsmanSideNavigationActivity);
        // the device now holds the user's key: its time-based code is one the server takes (the soft token)
        unnamed.OtpManager token = ((OsmanApplication) main.getApplication()).getPreferencesStore();
        assertTrue(stubs.server.AuthRequests.acceptsCode(LaunchScenario.server().getState(), "guard", token.getOtpKeyId(),
                String.valueOf(token.generateOtp(System.currentTimeMillis()))));
    }

    /**
     * The key the device got signs the next login with its time-based code: no SMS is sent again (the session
     * ends by a login elsewhere). The side menu's logout drops the key (LogoutNavigationHandler clears the OTP store,
     * keeping its id): the login after it verifies by SMS again.
     */
    @Test
    public void softTokenLogin() {
        Activity main = smsLogin(LaunchScenario.loginScreen(), "guard", "guard-pass");
        stubs.server.AuthRequests.logInElsewhere(LaunchScenario.server().getState(), "guard");
        LaunchScenario.idleUntil(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Activity again = LaunchScenario.logIn(LaunchScenario.next(main), "guard", "guard-pass");
        assertTrue(again instanceof com.fenvetro.dxmarket.client.ui.generic.activity.OsmanSideNavigationActivity);
        assertTrue(((OsmanApplication) main.getApplication()).getAppComponentHolder().isLoggedIn());
        assertEquals(null, LaunchScenario.server().getState().sentCode("guard"));
        assertTrue(smsLogin(logOut(again), "guard", "guard-pass")
                instanceof com.fenvetro.dxmarket.client.ui.generic.activity.OsmanSideNavigationActivity);
    }

    /** A login the server holds for an agreement shows it on the login screen; the login goes on once it is ticked. */
    @Test
    public void agreementAtLogin() {
        Activity login = LaunchScenario.loginScreen();
        LaunchScenario.submitLogin(login, "signer", "signer-pass");
        View agreement = login.findViewById(R.id.agreementLayout);
        LaunchScenario.idleUntil(() -> agreement.getVisibility() == View.VISIBLE);
        assertFalse(word(login.findViewById(R.id.loginBtn)).isEmpty());
        login.findViewById(R.id.loginBtn).performClick();
        idle();
        assertEquals(null, Shadows.shadowOf(login).peekNextStartedActivity()); // not while the agreement is unticked
        ((android.widget.CheckBox) login.findViewById(R.id.agreementCheckBox)).setChecked(true);
        login.findViewById(R.id.loginBtn).performClick();
        LaunchScenario.idleUntil(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(LaunchScenario.next(login) instanceof com.fenvetro.dxmarket.client.ui.generic.activity.OsmanSideNavigationActivity);
    }

    /** A login of the same user elsewhere closes this session: the main screen gives way to the login screen, which tells why. */
    @Test
    public void sessionClosedByAnotherLogin() {
        Activity main = LaunchScenario.logIn(LaunchScenario.loginScreen(), "mover", "mover-pass");
        stubs.server.AuthRequests.logInElsewhere(LaunchScenario.server().getState(), "mover");
        LaunchScenario.idleUntil(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Activity login = LaunchScenario.next(main);
        assertTrue(String.valueOf(login), login instanceof com.fenvetro.dxmarket.client.ui.auth.login.activity.OsmanLoginActivity);
        android.widget.TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(login.getString(R.string.session_closed_forceout), message.getText().toString());
    }

    /** The login screen's viewer tab logs a viewer in. */
    @Test
    public void viewerLogin() {
        Activity login = LaunchScenario.loginScreen();
        android.view.ViewGroup switcher = login.findViewById(R.id.switcher);
        switcher.getChildAt(1).performClick();
        idle();
        Activity main = LaunchScenario.logIn(login, "watcher", "watcher-pass");
        assertTrue(main instanceof com.fenvetro.dxmarket.client.ui.generic.activity.OsmanSideNavigationActivity);
    }

    /** Logout: the side menu's logout item leaves the main screen for the login screen, logged out. */
    @Test
    public void logout() {
        Activity main = LaunchScenario.loginToMain();
        OsmanApplication app = (OsmanApplication) main.getApplication();
        assertTrue(logOut(main) instanceof com.fenvetro.dxmarket.client.ui.auth.login.activity.OsmanLoginActivity);
        assertTrue(!app.getAppComponentHolder().isLoggedIn());
    }

    /** The side menu's logout: it starts one login screen (a second would stay under the next main screen) and ends the main screen. */
    static Activity logOut(Activity main) {
        openSideMenu(main);
        main.findViewById(R.id.nav_main_logout).performClick();
        LaunchScenario.idleUntil(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        idle();
        android.content.Intent login = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(null, Shadows.shadowOf(main).peekNextStartedActivity());
        assertTrue(main.isFinishing());
        return LaunchScenario.replace(main, login);
    }

    /** Opens the main screen's side menu entry with this text; returns the screen it starts. */
    static Activity open(Activity main, String entry) {
        click(main, entry);
        return LaunchScenario.next(main);
    }

    /** Clicks the nearest clickable view holding the text. */
    static void click(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        LaunchScenario.idleUntil(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** Logs in a user with one-time codes: the SMS screen refuses a wrong code, then takes the one sent; returns the main screen. */
    static Activity smsLogin(Activity login, String user, String password) {
        LaunchScenario.submitLogin(login, user, password);
        LaunchScenario.idleUntil(() -> login.findViewById(R.id.code_field) != null);
        idle();
        View field = login.findViewById(R.id.code_field), root = login.getWindow().getDecorView(); // the screen's views seen, the field wide enough to type in
        assertTrue(field.getWidth() > root.getWidth() / 2 && field.getHeight() >= 40 && login.findViewById(R.id.toolbar_title).getWidth() > 0);
        assertEquals("SMS verification", text(login.findViewById(R.id.toolbar_title)));
        assertFalse(word(login.findViewById(R.id.submit_button)).isEmpty());
        String sent = LaunchScenario.server().getState().sentCode(user);
        type(login, R.id.code_field, "000000".equals(sent) ? "111111" : "000000");
        login.findViewById(R.id.submit_button).performClick();
        android.widget.TextView error = login.findViewById(R.id.error_text);
        LaunchScenario.idleUntil(() -> error.getText().length() > 0);
        assertEquals(login.getString(R.string.sms_code_invalid_error), error.getText().toString());
        type(login, R.id.code_field, sent);
        login.findViewById(R.id.submit_button).performClick();
        LaunchScenario.idleUntil(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        return LaunchScenario.next(login);
    }

    /** The word a button shows (a loading button's text). */
    static String word(View button) {
        return text(button).trim();
    }

    static String sent() {
        return LaunchScenario.server().getState().sentCode("secure");
    }

    /** The messages and errors the app puts up, as their text. */
    static List<String> shown(OsmanApplication app) {
        List<String> shown = new java.util.ArrayList<>();
        app.getConfigStore().getMessages().observeForever(m -> shown.add(m.getText().invoke(app)));
        app.getConfigStore().getErrors().observeForever(e -> shown.add(e.getError() != null ? e.getError().getMessage() : app.getString(e.getMessageId())));
        return shown;
    }

    static void type(Activity screen, int id, String text) {
        View v = screen.findViewById(id);
        EditText field = v instanceof com.google.android.material.textfield.TextInputLayout
                ? ((com.google.android.material.textfield.TextInputLayout) v).getEditText() : (EditText) v;
        field.setText(text);
    }

    static void idle() {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** An agreement row the user ticked, bound again to another agreement, shows that agreement's tick. */
    @Test
    public void agreementRowShowsItsOwnTick() {
        Activity screen = LaunchScenario.launch();
        unnamed.AgreementAdapter adapter = new unnamed.AgreementAdapter(screen, a -> kotlin.Unit.INSTANCE, (a, checked) -> kotlin.Unit.INSTANCE);
        unnamed.BaseItemHolder<unnamed.AgreementStateTO> row = adapter.onCreateViewHolder(new android.widget.FrameLayout(screen), 0);
        android.widget.CheckBox box = row.itemView.findViewById(R.id.agreement_check_box);
        row.bind(new unnamed.AgreementStateTO(), 0);
        box.performClick();
        row.bind(new unnamed.AgreementStateTO(), 1);
        assertFalse(box.isChecked());
    }
}
