/*
 * Hosts the watchlist edit screen as a regular screen fragment, with the edit-watchlist title and
 * analytics id and an EditWatchlistDelegate as its presenter.
 */
package com.fenvetro.dxmarket.client.ui.quote.edit;

import unnamed.AppScreen;
import unnamed.BaseController;
import unnamed.GedikBaseScreenFragment;
import unnamed.DetailsController;
import unnamed.R;
import unnamed.ScreenIdentifier;

public class EditWatchlistFragment extends GedikBaseScreenFragment {

    @Override
    protected BaseController createPresenter() {
        return createDelegate();
    }

    @Override
    protected ScreenIdentifier getScreenAnalytics() {
        return AppScreen.watchlistEdit;
    }

    @Override
    protected Integer getTitleResId() {
        return R.string.edit_watchlist_title;
    }

    protected DetailsController createDelegate() {
        // Creates a new delegate on each call, bound to the hosting activity.
        return new EditWatchlistDelegate(getActivity());
    }

}
