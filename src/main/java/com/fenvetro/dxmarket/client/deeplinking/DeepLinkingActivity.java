/*
 * A pass-through activity for incoming deep links. On creation or on a new intent, it gives the
 * intent to the vendor's deep link router with itself as the context, then finishes at once.
 */
package com.fenvetro.dxmarket.client.deeplinking;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.client.ui.settings.theme.AppTheme;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;

public class DeepLinkingActivity extends AppCompatActivity {

    protected int getThemeResource() {
        // The stored app theme id is mapped to a style resource through the vendor's theme
        // settings.
        AppTheme theme = AppTheme.fromId(getGedikApplication().getDataHolderFactory().appTheme().get());

        return getGedikApplication().getVendorFactory().getThemeSettings().getStyleRes(theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme has to come before super.onCreate so the style applies to everything built
        // during creation.
        setTheme(getThemeResource());
        super.onCreate(savedInstanceState);

        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        getGedikApplication().getVendorFactory().getDeepLinkRouter().onDeepLink(this, intent);
        finish();
    }

    private GedikBaseApplication getGedikApplication() {
        // The cast assumes the application object is a GedikBaseApplication.
        return (GedikBaseApplication) super.getApplicationContext();
    }
}
