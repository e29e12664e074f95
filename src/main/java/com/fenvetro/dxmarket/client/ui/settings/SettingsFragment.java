/*
 * Settings screen fragment whose restricted or full mode is fixed when it is created. The mode is
 * stored as a boolean in the fragment arguments. createPresenter reads it back to ask the root
 * module for the matching settings sections, which it hands to a SettingsContentAdapter.
 */
package com.fenvetro.dxmarket.client.ui.settings;

import android.os.Bundle;

import unnamed.AppResources;
import unnamed.AppScreen;
import unnamed.BaseController;
import unnamed.GedikBaseScreenFragment;
import unnamed.ScreenIdentifier;

public class SettingsFragment extends GedikBaseScreenFragment {
    @Override
    protected ScreenIdentifier getScreenAnalytics() {
        return AppScreen.settings;
    }

    public static SettingsFragment newInstance() {
        return create(false);
    }

    public static SettingsFragment newRestrictedInstance() {
        return create(true);
    }

    public static SettingsFragment create(boolean restricted) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        // The platform restores arguments when it recreates the fragment, so the mode survives;
        // createPresenter must read it with the same key.
        args.putBoolean("KEY_RESTRICTED_SETTINGS", restricted);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseController createPresenter() {
        // A missing flag falls back to false, which matches newInstance.
        return new SettingsContentAdapter(getContext(), getDxApplication().getRootModule().getSettingsSections(Boolean.valueOf(getArguments().getBoolean("KEY_RESTRICTED_SETTINGS", false))));
    }

    @Override
    protected Integer getTitleResId() {
        return AppResources.R_strings.settingsTitle;
    }

    @Override
    protected String getFragmentTagName() {
        return "VIDEO_URL_INTRO";
    }

    @Override
    protected boolean isNavigationEnabled() {
        return true;
    }
}
