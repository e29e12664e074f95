/*
 * Hosts the account info screen, reporting the accountInfo analytics screen, showing the
 * my_account_title title and declaring no video. It creates a MyAccountAdapter with itself as the
 * lifecycle owner, which scopes the adapter's instrument-type observer.
 */
package com.fenvetro.dxmarket.client.ui.account.my;

import unnamed.AppResources;
import unnamed.AppScreen;
import unnamed.BaseController;
import unnamed.GedikBaseScreenFragment;
import unnamed.ScreenIdentifier;

public class MyAccountFragment extends GedikBaseScreenFragment {

    @Override
    protected ScreenIdentifier getScreenAnalytics() {
        return AppScreen.accountInfo;
    }

    @Override
    protected boolean hasVideo() {
        return false;
    }

    @Override
    protected BaseController createPresenter() {
        return new MyAccountAdapter(getContext(), this);
    }

    @Override
    protected String getFragmentTagName() {
        return "VIDEO_URL_ACCOUNT";
    }

    @Override
    protected Integer getTitleResId() {
        return AppResources.string.my_account_title;
    }
}
