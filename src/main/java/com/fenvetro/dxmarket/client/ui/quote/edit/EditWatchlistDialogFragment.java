/*
 * Shows the watchlist edit screen as a dialog backed by an EditWatchlistDelegate, with a back
 * button and the edit-watchlist title. It posts a ScreenVisibilityEvent with false just before
 * starting and with true just after stopping, so the two events bracket the span in which the
 * dialog is started.
 */
package com.fenvetro.dxmarket.client.ui.quote.edit;

import unnamed.AppScreen;
import unnamed.BaseController;
import unnamed.BaseDialogScreenFragment;
import unnamed.DetailsController;
import unnamed.R;
import unnamed.ScreenIdentifier;
import unnamed.ScreenVisibilityEvent;

public class EditWatchlistDialogFragment extends BaseDialogScreenFragment {

    @Override
    protected BaseController getController() {
        // Each call builds a new delegate through createDelegate, which subclasses can override.
        return createDelegate();
    }

    @Override
    protected ScreenIdentifier getScreenId() {
        return AppScreen.watchlistEdit;
    }

    @Override
    protected Integer getTitleResId() {
        return R.string.edit_watchlist_title;
    }

    protected DetailsController createDelegate() {
        return new EditWatchlistDelegate(getActivity());
    }

    @Override
    public void onStart() {
        getEventBus().post(new ScreenVisibilityEvent(this, false));
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getEventBus().post(new ScreenVisibilityEvent(this, true));
    }

    @Override
    protected boolean shouldShowBackButton() {
        return true;
    }
}
