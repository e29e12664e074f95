package com.fenvetro.dxmarket.client.ui.quote.edit;

import unnamed.AppScreen;
import unnamed.BaseController;
import unnamed.BaseScreenFragment;
import unnamed.DetailsController;
import unnamed.R;
import unnamed.ScreenIdentifier;

public class EditWatchlistFragment extends BaseScreenFragment {

    /**
     * A new delegate is created on each call; the controller is not cached here.
     */
    @Override
    protected BaseController getController() {
        return createDelegate();
    }

    @Override
    protected ScreenIdentifier getScreenId() {
        return AppScreen.EDIT_WATCHLIST;
    }

    @Override
    protected Integer getTitleResId() {
        return R.string.edit_watchlist_title;
    }

    protected DetailsController createDelegate() {
        return new EditWatchlistDelegate(getActivity());
    }

}
