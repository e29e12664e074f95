/*
 * Presents the watchlist table in normal and full-screen modes, builds the action-bar menu and
 * turns its items into navigation requests. onShow registers the widget with the watchlist
 * controller and with account events, starts loading if the list isn't loaded, and posts the
 * current watchlist name as a TitleChangedEvent; onHide unregisters both. Data reaches the table
 * through notifyComponents. A WatchlistContentsResponse is replaced by the controller's selected
 * watchlist, after loading stops, a SecondEvent is posted and quotes are subscribed once per
 * requestSent cycle. An account change resets the controller and subscribes again.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.navigation.WatchListConfigureRequest;
import com.fenvetro.dxmarket.client.navigation.ApplySearchRequest;
import com.fenvetro.dxmarket.client.navigation.ShowMessageAction;
import com.fenvetro.dxmarket.client.ui.account.AccountItem;
import com.fenvetro.dxmarket.client.ui.account.fullscreen.FullScreenToggleWidget;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.LoadingPresenter;
import com.fenvetro.dxmarket.client.ui.quote.edit.EditWatchlistRequest;
import com.fenvetro.dxmarket.client.ui.quote.table.GedikWatchListTableViewHolder;
import com.fenvetro.dxmarket.client.ui.watchlist.WatchlistController;
import com.fenvetro.dxmarket.client.ui.watchlist.WatchlistListener;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;

public class WatchlistFullScreenWidget extends FullScreenToggleWidget implements AccountEvents.SelectedAccountListener, WatchlistListener {

    protected GedikWatchListTableViewHolder tableHolder;

    protected final LoadingPresenter loadingPresenter;

    protected Menu optionsMenu;

    /**
     * Set when quotes are subscribed and cleared only by resetRequestSent; an account change
     * leaves it as it is.
     */
    protected boolean requestSent;

    @Override
    protected DXMarketApplication getApplication() {
        // getGedikApplication calls super.getApplication, so this override returns the parent's
        // application cast without recursing.
        return getGedikApplication();
    }

    public void resetRequestSent() {
        this.requestSent = false;
    }

    public WatchlistFullScreenWidget(Context context, boolean isPhone) {
        super(context, isPhone);
        loadingPresenter = new LoadingPresenter(context, this);
    }

    @Override
    protected LoadingPresenter getLoadingCallback() {
        return loadingPresenter;
    }

    @Override
    protected AccountItem createFullScreenEvent(boolean fullScreen) {
        // 3 is passed to AccountItem as given.
        return new AccountItem(this, 3, fullScreen);
    }

    @Override
    protected GenericViewHolder[] createLeftComponents(View view) {
        return new GenericViewHolder[] { tableHolder = new GedikWatchListTableViewHolder(
                getContext(), view, this) };
    }

    @Override
    protected GenericViewHolder[] createRightComponents(View view) {
        // Builds a second table holder too, so tableHolder points at whichever side was created
        // last.
        return createLeftComponents(view);
    }

    @Override
    public int getFullScreenLayoutId() {
        return R.layout.eq_watchlistable_layout_v2;
    }

    @Override
    public int getNormalLayoutId() {
        // Both modes use the same layout resource.
        return R.layout.eq_watchlistable_layout_v2;
    }

    public MenuItem addNavigationItem(Menu menu) {
        // Id 531 is matched in onMenuItemSelected to navigate to the watchlist configure request.
        MenuItem item = menu.add(0, 531, 0, R.string.full_screen_navigation);
        item.setIcon(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.ic_navigation_menu));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return item;
    }

    public MenuItem addWatchlistItem(Menu menu) {
        MenuItem item = menu.add(0, 521, 0, R.string.full_screen_watchlist);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return item;
    }

    public MenuItem addHelpItem(Menu menu) {
        MenuItem item = menu.add(0, 256, 0, R.string.full_screen_help);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return item;
    }

    public MenuItem addEditItem(Menu menu) {
        MenuItem item = menu.add(0, 530, 0, R.string.full_screen_edit);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return item;
    }

    public Menu addOverflowMenu(Menu menu) {
        // Adds an always-shown, empty-titled item with a more icon and attaches a SubMenuBuilder
        // to it. The casts require AppCompat's MenuItemImpl and MenuBuilder and throw
        // ClassCastException otherwise.
        androidx.appcompat.view.menu.MenuItemImpl item = (androidx.appcompat.view.menu.MenuItemImpl) menu.add("");
        item.setIcon(R.drawable.ic_more);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        androidx.appcompat.view.menu.SubMenuBuilder overflow
                = new androidx.appcompat.view.menu.SubMenuBuilder(getContext(), (androidx.appcompat.view.menu.MenuBuilder) menu, item);
        item.setSubMenu(overflow);
        return overflow;
    }

    @Override
    public void onCreateMenu(Menu menu) {
        // Kept so that onHide can close the menu.
        optionsMenu = menu;
        // Clearing before super adds its items keeps repeated calls from duplicating entries.
        menu.clear();
        super.onCreateMenu(menu);
        // In full-screen mode only the parent's items are shown.
        if (!isFullScreen()) {
            addNavigationItem(menu);
            Menu overflow = addOverflowMenu(menu);
            // Edit entries appear only for a loaded, editable current watchlist. Help (256)
            // appears when a selected list has no quotes, and edit (530) appears otherwise,
            // including when nothing is selected.
            if (getWatchlistController().isLoaded() && getWatchlistController().getCurrentWatchlist().isEditable()) {
                if (getWatchlistController().getSelected() != null
                        && getWatchlistController().getSelected().getQuotes().isEmpty()) {
                    addHelpItem(overflow);
                } else {
                    addEditItem(overflow);
                }
            }
            // Added whatever the editability, so the overflow always holds the watchlist item
            // (521).
            addWatchlistItem(overflow);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // Edit and help share the offline check; when offline, a message is shown and the
        // watchlist selection is not applied.
        if (item.getItemId() == 530 || item.getItemId() == 256) {
            if (getGedikApplication().getConnectionStatus().isOffline()) {
                getGedikApplication().getNavigator().navigate(new ShowMessageAction(R.string.alert_cannot_edit_watchlist_when_offline, false));
            } else {
                // The selection is applied before navigating, for both edit and help.
                getWatchlistController().useWatchlistSelection();
                if (item.getItemId() == 530) {
                    tableHolder.onSortChanged();
                    getGedikApplication().getNavigator().navigate(new EditWatchlistRequest());
                } else {
                    getGedikApplication().getNavigator().navigate(new ApplySearchRequest(true));
                }
            }
            // Returns true even when offline, so the click counts as handled.
            return true;
        } else if (item.getItemId() == 531) {
            getGedikApplication().getNavigator().navigate(new WatchListConfigureRequest());
            return true;
        } else if (item.getItemId() == 521) {
            getGedikApplication().getNavigator().navigate(new ScreenRequest(ScreenType.WATCHLIST));
            return true;
        }
        // Any other id, including the parent's items, goes to the parent.
        return super.onMenuItemSelected(item);
    }

    @Override
    protected void onShow() {
        // INIT_MARKER reaches the components before super.onShow runs.
        notifyComponents(GedikWatchListTableViewHolder.INIT_MARKER);
        super.onShow();
        subscribeToWatchlist();
        // The title is posted right away from the current watchlist, and later changes arrive
        // through onWatchlistChanged.
        getEventBus().post(new TitleChangedEvent(this, getWatchlistController().getCurrentWatchlist().getName()));
        getGedikApplication().getAccountEvents().addListener(this);
    }

    private void subscribeToWatchlist() {
        getWatchlistController().addListener(this);
        // Loading starts only when the controller has no loaded data.
        if (!getWatchlistController().isLoaded()) {
            startLoading();
        }
    }

    @Override
    protected void onHide() {
        super.onHide();
        // Unregisters from both sources added in onShow and closes any menu that is open.
        getGedikApplication().getAccountEvents().removeListener(this);
        getWatchlistController().removeListener(this);
        if (optionsMenu != null) {
            optionsMenu.close();
        }
    }

    @Override
    public void onSelectedAccountChanged(int newAccountType) {
        // Resets the controller, then removes and re-adds the listener, so subscribeToWatchlist
        // restarts loading if the reset left the list unloaded.
        getWatchlistController().reset();
        getWatchlistController().removeListener(this);
        subscribeToWatchlist();
    }

    @Override
    protected LiveObject getPrimaryModel() {
        return getWatchlistController().getViewModel();
    }

    @Override
    public void onWatchlistChanged(WatchlistTO watchlistTO) {
        // Every watchlist change re-posts the title, so the fragment's visitor updates it.
        getEventBus().post(new TitleChangedEvent(this, watchlistTO.getName()));
    }

    @Override
    public void becomeUpToDate(LiveObject liveObject) {

    }

    @Override
    protected void refreshItems() {
        // Skips the parent refresh until the controller reports the watchlist as loaded.
        if (getWatchlistController().isLoaded()) {
            super.refreshItems();
        }
    }

    @Override
    protected void notifyComponents(Object data) {
        // A contents response ends the loading once the watchlist is in it, posts the loaded event,
        // subscribes quotes, then sends the selected watchlist to components instead of the response.
        if (data instanceof WatchlistContentsResponse) {
            if (getWatchlistController().isLoaded()) stopLoading();
            // postSecondEvent and requestAccountData each check isLoaded again, so an unloaded
            // response only forwards the selected watchlist.
            postSecondEvent();
            requestAccountData();
            super.notifyComponents(getWatchlistController().getSelected());
        } else {
            super.notifyComponents(data);
        }
    }

    private void postSecondEvent() {
        if (getWatchlistController().isLoaded()) {
            getEventBus().post(new SecondEvent(this));
        }
    }

    // Requests data for the selected watchlist only once until reset.
    private void requestAccountData() {
        // For example, the first loaded response subscribes and sets the flag; later responses
        // skip the subscription until the fragment's lifecycle action calls resetRequestSent.
        if (getWatchlistController().isLoaded() && !requestSent) {
            requestSent = true;
            getGedikApplication().getWatchlistQuotes().subscribe(getWatchlistController().getSelected());
        }
    }

    protected GedikBaseApplication getGedikApplication() {
        // The cast throws ClassCastException unless the application is a GedikBaseApplication.
        return (GedikBaseApplication) super.getApplication();
    }

    protected WatchlistController getWatchlistController() {
        // Looked up on each call rather than stored, so it follows whatever presenter the
        // application returns.
        return getGedikApplication().getWatchlistPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // RELOAD_MARKER goes to the components after super.onResume has run.
        notifyComponents(GedikWatchListTableViewHolder.RELOAD_MARKER);
    }

    @Override
    protected void applyFullScreen(boolean full) {
        // Mode 2 is set on the quote subscription before the parent applies full screen, whatever
        // the value of full.
        getGedikApplication().getWatchlistQuotes().setMode(2);
        super.applyFullScreen(full);
    }
}
