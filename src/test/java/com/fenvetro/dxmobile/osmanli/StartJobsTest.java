/*
 * Drives the app from launch through the login screen, using LaunchScenario, and checks what each
 * outcome leaves behind. A good login ends on the side-navigation main activity, with the
 * application's component holder logged in and the login name stored in preferences. An empty or a
 * wrong password leaves the login activity open with a snackbar message. Characters appended one
 * at a time to the password field must keep the space. The snackbar helper reads the message text
 * that the idle-wait conditions poll.
 */
package com.fenvetro.dxmobile.osmanli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.activity.OsmanSideNavigationActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.R;

/** The start and the live login against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends ProcessStatics {

    @Test
    public void liveLoginOpensTheMainScreenLoggedIn() {
        Activity main = LaunchScenario.loginToMain();
        // The instanceof check fails the test if the login ends on any other screen.
        assertTrue(main instanceof OsmanSideNavigationActivity);
        DXMarketApplication app = (DXMarketApplication) main.getApplication();
        // Reading the flag from the component holder checks the app's own session state, not only
        // which screen is showing.
        assertTrue(app.getAppComponentHolder().isLoggedIn());
        // The stored preference must equal "trader", the seed user's login name in these tests.
        assertEquals("trader", app.getPreferences().lastLiveLoginName().get());
    }

    /** An empty password gets the app's own message, a wrong one the server's; the login screen stays. */
    @Test
    public void emptyOrWrongPasswordStaysOnTheLoginScreenWithItsMessage() {
        Activity login = LaunchScenario.loginScreen();
        // The empty password is tried first, and its message is compared with the app's string
        // resource, so a change of wording in resources still passes.
        LaunchScenario.submitLogin(login, "trader", "");
        // idleUntil polls while the looper runs. The snackbar helper returns null until a snackbar
        // exists, and equals on the expected text treats that null as not yet.
        LaunchScenario.idleUntil(() -> login.getString(R.string.error_auth_missing_password).equals(snackbar(login)));
        LaunchScenario.submitLogin(login, "trader", "not-the-password");
        // This text comes from the server, so a change of the server's wording breaks this wait.
        LaunchScenario.idleUntil(() -> "Invalid login or password".equals(snackbar(login)));
        assertFalse(login.isFinishing());
    }

    /** A password of two words, typed key by key, keeps the space between them. */
    @Test
    public void aPasswordTypedWithASpaceKeepsIt() {
        Activity login = LaunchScenario.loginScreen();
        EditText password = ((TextInputLayout) login.findViewById(R.id.password_input)).getEditText();
        // One append per character, space included, gives the field one edit per key instead of a
        // single setText.
        for (char key : "trader pass".toCharArray()) {
            password.append(String.valueOf(key));
        }
        assertEquals("trader pass", password.getText().toString());
    }

    /**
     * Returns null when the screen has no snackbar text view, so a polled condition stays false
     * instead of throwing.
     */
    private static String snackbar(Activity screen) {
        TextView message = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        return message == null ? null : message.getText().toString();
    }
}
