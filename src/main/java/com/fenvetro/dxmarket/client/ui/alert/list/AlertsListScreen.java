/*
 * Hosts the alerts list screen: it supplies the analytics identifier and title, and it creates an
 * AlertsListFragment with itself as lifecycle owner, so the fragment's filter observer follows
 * this screen's lifecycle.
 */
package com.fenvetro.dxmarket.client.ui.alert.list;

import unnamed.AppResources.Strings;
import unnamed.AppScreen;
import unnamed.BaseController;
import unnamed.GedikBaseScreenFragment;
import unnamed.ScreenIdentifier;

public class AlertsListScreen extends GedikBaseScreenFragment {
    @Override
    protected ScreenIdentifier getScreenAnalytics() {
        return AppScreen.alertsList;
    }

    @Override
    protected Integer getTitleResId() {
        return Strings.alertsScreenTitle;
    }

    @Override
    protected BaseController createPresenter() {
        return new AlertsListFragment(getContext(), this);
    }

    protected String getVideoUrl() {
        return "VIDEO_URL_INTRO";
    }
}
