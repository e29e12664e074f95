/*
 * Demo version of the login fragment. It reports the demo analytics screen, uses the demo title,
 * and creates a DemoLoginController tied to the fragment's view lifecycle owner.
 */
package com.fenvetro.dxmarket.client.ui.auth.login.demo;

import unnamed.AppScreen;
import unnamed.BaseController;
import unnamed.R;
import unnamed.ScreenIdentifier;

import com.fenvetro.dxmarket.client.ui.auth.login.commons.BaseLoginFragment;

/**
 * Demo login fragment.
 *
 */
public class DemoLoginFragment extends BaseLoginFragment {

    @Override
    protected ScreenIdentifier getScreenAnalytics() {
        return AppScreen.demoLogin;
    }

    @Override
    protected Integer getTitleResId() {
        return R.string.demo_login_title;
    }

    @Override
    protected BaseController createPresenter() {
        return new DemoLoginController(getContext(), getViewLifecycleOwner());
    }
}
