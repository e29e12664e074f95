/*
 * Full-screen portfolio screen that reports itself as AppScreen.portfolio. It runs a
 * PortfolioScreen presenter with full screen on and registers an ItemSource bound to the
 * application's analytics as its lifecycle listener, with no help action, unlike
 * DeprecatedPositionsVideoFragment.
 */
package com.fenvetro.dxmarket.client.ui.account.portfolio;

import java.util.Collections;

import unnamed.AppScreen;
import unnamed.BaseController;
import unnamed.CompositeLifecycle;
import unnamed.FullscreenFragmentBase;
import unnamed.ItemSource;
import unnamed.ScreenIdentifier;
import unnamed.UiCallbacks;

public class PositionsVideoFragment extends FullscreenFragmentBase {

    @Override
    protected ScreenIdentifier getScreenAnalytics() {
        return AppScreen.portfolio;
    }

    @Override
    protected BaseController createPresenter() {
        // true matches isFullscreenEnabled below.
        return new PortfolioScreen(getContext(), true, this);
    }

    @Override
    protected UiCallbacks createLifecycleListener() {
        // The item source is keyed by this fragment's screen id, AppScreen.portfolio.
        return new CompositeLifecycle(Collections.singletonList(new ItemSource(getDxApplication().getAnalytics(), getScreenAnalytics())));
    }

    @Override
    public boolean isFullscreenEnabled() {
        return true;
    }

}
