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

    @Test
    public void wrongPasswordStaysOnTheLoginScreenWithTheServersMessage() {
        Activity login = LaunchScenario.loginScreen();
        LaunchScenario.submitLogin(login, "trader", "not-the-password");
        TextView[] message = new TextView[1];
        LaunchScenario.idleUntil(() -> (message[0] = login.findViewById(com.google.android.material.R.id.snackbar_text)) != null);
        assertEquals("Invalid login or password", message[0].getText().toString());
        assertFalse(login.isFinishing());
    }
}
