/*
 * Full-screen portfolio positions screen that reports itself as AppScreen.portfolio and titles
 * itself with positions_title. It drives its content through a PortfolioScreen created with false,
 * where PositionsVideoFragment passes true, and attaches a help action keyed by the
 * VIDEO_URL_POSITIONS string.
 */
package com.fenvetro.dxmarket.client.ui.account.portfolio;

import com.fenvetro.dxmarket.client.ui.account.fullscreen.DefaultAccountFullScreenFragment;

import unnamed.AppResources;
import unnamed.AppScreen;
import unnamed.BaseController;
import unnamed.CompositeLifecycle;
import unnamed.HelpAction;
import unnamed.ScreenIdentifier;
import unnamed.UiCallbacks;

@Deprecated
public class DeprecatedPositionsVideoFragment extends DefaultAccountFullScreenFragment {
    @Override
    protected ScreenIdentifier getScreenAnalytics() {
        return AppScreen.portfolio;
    }

    @Override
    protected UiCallbacks createLifecycleListener() {
        return new CompositeLifecycle(new HelpAction(getLifecycleObservers(), "VIDEO_URL_POSITIONS"));
    }

    @Override
    protected BaseController createPresenter() {
        return new PortfolioScreen(getActivity(), false, this);
    }

    @Override
    protected Integer getTitleResId() {
        return AppResources.string.positions_title;
    }

}
