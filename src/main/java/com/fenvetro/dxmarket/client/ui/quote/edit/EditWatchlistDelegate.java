/*
 * Controls the watchlist edit screen: it builds a single EditWatchlistViewHolder, takes its data
 * from the shared watchlist controller, and adds a search action to the activity menu while shown.
 * Opening search marks a refresh, so the next onShow pushes the current items to the components. A
 * back press marks edits, which onHide then applies through the controller.
 */
package com.fenvetro.dxmarket.client.ui.quote.edit;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.fenvetro.dxmarket.client.navigation.ApplySearchRequest;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.ActivityMenuListener;
import com.fenvetro.dxmarket.client.ui.watchlist.WatchlistController;

import unnamed.LiveObject;
import unnamed.DetailsController;
import unnamed.R;
import unnamed.WatchlistContentsResponse;

public class EditWatchlistDelegate extends DetailsController implements ActivityMenuListener {

    /**
     * Set when search opens; cleared at each onShow after the optional refresh.
     */
    private boolean refreshPending;
    /**
     * Reset at each onShow and set by onBackPressed, so onHide applies edits only after a back
     * press during the current showing.
     */
    private boolean hasEdits;

    public EditWatchlistDelegate(Context context) {
        super(context);
    }

    @Override
    protected GenericViewHolder[] createComponents(View root) {
        GenericViewHolder[] result = {
                new EditWatchlistViewHolder(getContext(), root, this, getWatchlistController())
        };
        return result;
    }

    @Override
    protected LiveObject getPrimaryModel() {
        return getWatchlistController().getViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.edit_watchlist;
    }

    @Override
    public void onCreateMenu(Menu menu) {
        super.onCreateMenu(menu);
        // Item id 256 is matched in onMenuItemSelected; SHOW_AS_ACTION_ALWAYS keeps the search
        // icon in the action bar.
        MenuItem menuItem = menu.add(Menu.NONE, 256, Menu.NONE, R.string.menu_search);
        menuItem.setIcon(R.drawable.ic_search);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case 256:
                openSearch();
                return true;
            default:
                return super.onMenuItemSelected(menuItem);
        }
    }

    private void openSearch() {
        refreshPending = true;
        getApplication().createNavigation().navigate(new ApplySearchRequest(false));
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Registered here and removed in onHide, so the menu listener exists only while the screen
        // is shown.
        getApplication().addActivityMenuListener(this);
        hasEdits = false;
        if (refreshPending) {
            notifyComponents(getWatchlistController().getWatchlist().getItems());
        }
        refreshPending = false;
    }

    @Override
    protected void onHide() {
        super.onHide();
        getApplication().removeActivityMenuListener(this);
        if (hasEdits) {
            getWatchlistController().applyPendingEdits();
        }
    }

    @Override
    protected void notifyComponents(Object source) {
        // A contents response triggers a reload and is replaced by the reloaded item list, so
        // components get items instead of the raw response.
        if (source instanceof WatchlistContentsResponse) {
            getWatchlistController().reload();
            super.notifyComponents(getWatchlistController().getWatchlist().getItems());
        } else {
            super.notifyComponents(source);
        }
    }

    protected WatchlistController getWatchlistController() {
        return getApplication().getWatchlistPresenter();
    }

    @Override
    public boolean onBackPressed() {
        // Marks the edits for onHide to apply; the method returns false in every case.
        hasEdits = true;
        return false;
    }

}
