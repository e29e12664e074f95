/*
 * Fragment that hosts the user settings controller. It supplies UserSettingsScreen as presenter,
 * the userSettings analytics id, the settings title, the fragment tag "VIDEO_URL_INTRO" and
 * enabled navigation.
 */
package com.fenvetro.dxmarket.client.ui.settings.user;

import unnamed.AppResources;
import unnamed.AppScreen;
import unnamed.BaseController;
import unnamed.GedikBaseScreenFragment;
import unnamed.ScreenIdentifier;

public class VideoIntroScreen extends GedikBaseScreenFragment {
    @Override
    protected ScreenIdentifier getScreenAnalytics() {
        return AppScreen.userSettings;
    }


    @Override
    protected BaseController createPresenter() {
        return new UserSettingsScreen(getContext());
    }

    @Override
    protected Integer getTitleResId() {
        return AppResources.R_strings.settings_title;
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
