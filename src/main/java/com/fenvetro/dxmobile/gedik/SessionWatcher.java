/*
 * Subscribes an activity to the application's session close reason. Once a reason arrives, it
 * replaces that activity with the auth screen built by the root module's auth intent factory.
 */
package com.fenvetro.dxmobile.gedik;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

/**
 * Watches the signed-in session for the screen it is attached to: when the session is closed with a
 * reason (see SessionState.setSessionClosedReason), the screen gives way to the auth screen, which
 * shows that reason.
 */
public class SessionWatcher {

    private final GedikBaseApplication application;

    public SessionWatcher(GedikBaseApplication application) {
        this.application = application;
    }

    public <A extends Activity & LifecycleOwner> void attach(A activity) {
        application.getSessionState().getCloseReason().observe(activity, reason -> {
            // Null reasons are ignored. The finishing check stops a repeat emission after finish()
            // from starting the auth screen a second time.
            if (reason != null && !activity.isFinishing()) {
                activity.startActivity(application.getRootModule().newAuthIntentFactory().getStartActivityIntent(activity));
                activity.finish();
            }
        });
    }
}
