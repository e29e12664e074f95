package com.fenvetro.dxmobile.osmanli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.activity.OsmanSideNavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.R;

/** The start and the live login (job 1) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends ProcessStatics {

    @Test
    public void liveLoginOpensTheMainScreenLoggedIn() {
        Activity main = LaunchScenario.loginToMain();
        assertTrue(main instanceof OsmanSideNavigationActivity);
        DXMarketApplication app = (DXMarketApplication) main.getApplication();
        assertTrue(app.getAppComponentHolder().isLoggedIn());
        assertEquals("trader", app.getPreferences().lastLiveLoginName().get());
    }

    /** An empty password gets the app's own message, a wrong one the server's; the login screen stays. */
    @Test
    public void emptyOrWrongPasswordStaysOnTheLoginScreenWithItsMessage() {
        Activity login = LaunchScenario.loginScreen();
        LaunchScenario.submitLogin(login, "trader", "");
        LaunchScenario.idleUntil(() -> login.getString(R.string.error_auth_missing_password).equals(snackbar(login)));
        LaunchScenario.submitLogin(login, "trader", "not-the-password");
        LaunchScenario.idleUntil(() -> "Invalid login or password".equals(snackbar(login)));
        assertFalse(login.isFinishing());
    }

    private static String snackbar(Activity screen) {
        TextView message = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        return message == null ? null : message.getText().toString();
    }
}
