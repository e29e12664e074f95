/*
 * Runs once per launch: asks LoginRootIntentFactory for the next screen's intent, copies the
 * launch intent's extras onto it, starts it and finishes.
 */
package com.fenvetro.dxmobile.gedik;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.client.ui.auth.LoginRootIntentFactory;

/**
 * Launcher: opens onboarding, login or the main screen, as LoginRootIntentFactory decides, and
 * finishes. Extras it was started with (push notifications target it) go on to that screen.
 */
public class GedikSplashscreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent next = new LoginRootIntentFactory().createIntent(this);
        next.putExtras(getIntent());
        startActivity(next);
        // Finishing right after starting keeps the splash out of the back stack, so Back from the
        // next screen does not return here.
        finish();
    }
}
