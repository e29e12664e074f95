/*
 * Chooses where a login deep link leads. Outside demo mode, when the app says login should be
 * shown, it retires all data components and returns the login root screen intent; otherwise it
 * opens the main activity.
 */
package com.fenvetro.dxmarket.client.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.fenvetro.dxmarket.client.deeplinking.DeepLinkIntentFactory;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;

import unnamed.AppComponents;

public class LoginDeeplinkHandler implements DeepLinkIntentFactory {

    @Override
    public Intent createIntent(Context context) {
        // The application context must be a GedikBaseApplication for this cast.
        GedikBaseApplication application = (GedikBaseApplication) context.getApplicationContext();
        AppComponents components = application.getVendorFactory();
        if(!application.getAppComponentHolder().isDemoMode() && application.getAppComponentHolder().shouldShowLogin()) {
            application.getDataComponent().retireAll();
            return components.createIntent(context, ".auth_root_screen_login");
        } else {
            return new Intent(context, components.getMainActivityClass());
        }
    }
}
