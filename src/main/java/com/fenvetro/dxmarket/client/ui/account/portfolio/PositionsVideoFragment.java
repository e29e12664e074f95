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
    protected ScreenIdentifier getScreenId() {
        return AppScreen.POSITIONS;
    }

    @Override
    protected BaseController createController() {
        // true matches isStandalone below.
        return new PortfolioScreen(getContext(), true, this);
    }

    @Override
    protected UiCallbacks createUiCallbacks() {
        // The item source is keyed by this fragment's screen id, AppScreen.POSITIONS.
        return new CompositeLifecycle(Collections.singletonList(new ItemSource(getAppComponent().getItemSourceProvider(), getScreenId())));
    }

    @Override
    public boolean isStandalone() {
        return true;
    }

}
