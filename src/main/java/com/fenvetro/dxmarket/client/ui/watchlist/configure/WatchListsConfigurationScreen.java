/*
 * Controller for the watchlist configuration screen. It lists watchlists through a
 * WatchlistPresenter whose callbacks pass through a PausableWatchlistListener, and it turns each
 * list change into a ListChange sent to its view holders. User actions arrive as events on
 * actionListener, which calls the presenter, the application's WatchlistController, navigation and
 * analytics. onShow and onHide subscribe and unsubscribe, while onResume and onPause unpause and
 * pause the list callbacks. A WatchListConfigureController tracks the editor's back-press handler,
 * and a menu item opens the new-watchlist dialog.
 */
package com.fenvetro.dxmarket.client.ui.watchlist.configure;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.fenvetro.dxmarket.client.navigation.ApplySearchRequest;
import com.fenvetro.dxmarket.client.ui.generic.LoadingPresenter;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.ActivityMenuListener;
import com.fenvetro.dxmarket.client.ui.watchlist.WatchlistController;
import com.fenvetro.dxmarket.client.ui.watchlist.WatchlistListener;
import com.fenvetro.dxmarket.client.ui.watchlist.configure.list.ListChange;
import com.fenvetro.dxmarket.client.ui.watchlist.configure.list.WatchListsConfigurationAdapter;
import com.fenvetro.dxmarket.client.ui.watchlist.configure.list.WatchListsConfigurationViewHolder;
import com.fenvetro.dxmarket.client.util.ResourceUtils;

import java.util.List;

import unnamed.BaseVisitor;
import unnamed.CopyWatchlistEvent;
import unnamed.CreateWatchlistEvent;
import unnamed.WatchlistDeleteEvent;
import unnamed.DetailsController;
import unnamed.EventTypes;
import unnamed.HideSelectionEvent;
import unnamed.InstrumentSelection;
import unnamed.OpenWatchlistEvent;
import unnamed.R;
import unnamed.RenameWatchlistEvent;
import unnamed.ShowSelectionEvent;
import unnamed.Visitable;
import unnamed.Visitor;
import unnamed.WatchlistPresenter;
import unnamed.WatchlistView;
import unnamed.WatchlistTO;
import unnamed.WatchlistsSubscription;

public class WatchListsConfigurationScreen extends DetailsController implements WatchlistView, ActivityMenuListener, WatchlistListener {
  private LoadingPresenter loadingPresenter;
  private final WatchlistPresenter configurePresenter;

  /**
   * Wraps this screen, so presenter callbacks are dropped between onPause and onResume.
   */
  private final PausableWatchlistListener gatedListener;
  private WatchListConfigureController selectionHolder;
  /**
   * Non-null while the new-watchlist dialog is open, which keeps a second dialog from opening.
   */
  private WatchListsConfigurationCreateNewButtonViewHolder createNewButtonHolder;
  private boolean showPublicWatchlists = true;
  private final Visitor actionListener = new BaseVisitor() {

      @Override
      public boolean visit(final CreateWatchlistEvent e) {
          // Starts a WatchlistNameRequest edit buffer under the new name, then navigates with an
          // ApplySearchRequest and records the name in analytics.
          getWatchlistPresenter().useNamedSelection(e.getName());
          getApplication().createNavigation().navigate(new ApplySearchRequest(true));
          getApplication().getAnalytics().getTarget().sendTextOption(EventTypes.WATCHLIST_ADDED, e.getName());
          return true;
      }

    @Override
    public boolean visit(final WatchlistDeleteEvent e) {
      // Only when the deleted watchlist is the current one is selectWatchlist called, with it as
      // the wanted watchlist and a fresh subscription, and open item dialogs dismissed.
      if (getWatchlistPresenter().isSameWatchlist(e.getWatchlist())) {
        final WatchlistsSubscription dataSet = WatchlistsSubscription.create(getApplication().getServiceLocator());
        getWatchlistPresenter().selectWatchlist(e.getWatchlist(), dataSet);
        notifyComponents(WatchListsConfigurationViewHolder.DISMISS_DIALOGS);
      }
      getApplication().getAnalytics().getTarget().sendTextOption(EventTypes.WATCHLIST_REMOVED, e.getWatchlist().getName());

      // Removal by identifier happens for every deletion, after the analytics event. Clearing the
      // handler afterwards means isSelectionActive returns false, so the next back press is not
      // consumed.
      configurePresenter.removeItem(e.getWatchlist().getIdentifier().getIdentifier());
      selectionHolder.clearSelection();
      return true;
    }

      @Override
      public boolean visit(final CopyWatchlistEvent e) {
          getApplication().getAnalytics().getTarget().sendTextOption(EventTypes.WATCHLIST_COPIED, e.getWatchlist().getName());

          configurePresenter.duplicateWatchlist(e.getWatchlist().getIdentifier());

          return true;
      }

      @Override
      public boolean visit(final RenameWatchlistEvent e) {
          // Analytics get the old and new name before the rename request is sent.
          getApplication().getAnalytics().getTarget().sendPair(e.getWatchlist().getName(), e.getNewName());
          configurePresenter.renameWatchlist(e.getWatchlist().getIdentifier(), e.getNewName());
          return true;
      }

      @Override
      public boolean visit(final OpenWatchlistEvent e) {
          // Makes the watchlist current, then leaves this screen.
          getWatchlistPresenter().updateWatchlist(e.getWatchlist());
          getApplication().createNavigation().popBack();
          return true;
      }

    @Override
    public boolean visit(final ShowSelectionEvent event) {
      // Show and hide both just install the event's handler. setSelection first asks a different
      // previous handler to close.
      selectionHolder.setSelection(event.getHandler());
      return true;
    }

    @Override
    public boolean visit(final HideSelectionEvent event) {
      selectionHolder.setSelection(event.getHandler());
      return true;
    }
  };

  protected WatchListsConfigurationScreen(final Context context, boolean showPublicWatchlists) {
    super(context);
    selectionHolder = new WatchListConfigureController();
    this.showPublicWatchlists = showPublicWatchlists;
    gatedListener = new PausableWatchlistListener(this);
    // The presenter reports to gatedListener, not to this screen directly.
    configurePresenter = getApplication().getRootModule().createPresenter(getApplication().getRootModule().createFactory(getContext()), WatchlistsSubscription.create(getApplication().getServiceLocator()), gatedListener);
    loadingPresenter = new LoadingPresenter(getContext(), this);
  }

  @Override
  public boolean handle(final Visitable event) {
    return event.accept(actionListener) || super.handle(event);
  }

  @Override
  protected LoadingPresenter getLoadingCallback() {
    return loadingPresenter;
  }

  @Override
  protected GenericViewHolder[] createComponents(final View owner) {
    // Two holders set section visibility and two wrap lists. The public list's adapter is built
    // with isEditable true and the preview list's with false.
    return new GenericViewHolder[]{
            new WatchListsConfigurationPublicViewHolder(getContext(), owner, this, showPublicWatchlists),
            new WatchListsConfigurationPreviewViewHolder(getContext(), owner, this),
            new WatchListsConfigurationViewHolder(getContext(), owner, this, R.id.public_watchlists_list,
                    createListViewHolder(true, R.layout.item_public_watchlist)),
            new WatchListsConfigurationViewHolder(getContext(), owner, this, R.id.preview_watchlists_list,
                    createListViewHolder(false, R.layout.item_preview_watchlist))
    };
  }

  protected WatchListsConfigurationAdapter createListViewHolder(final boolean isEditable, final int listItemLayoutRes) {
    // The restricted flag is read when each adapter is built.
    return new WatchListsConfigurationAdapter(this,
            configurePresenter, isEditable, listItemLayoutRes, getApplication().getAppComponentHolder().isRestricted());
  }

  @Override
  public void onCreateMenu(final Menu menu) {
    // Cleared first so repeated calls do not stack items.
    menu.clear();
    if (!getApplication().getAppComponentHolder().isRestricted()) {
      // Item id 532 must match the check in onMenuItemSelected. The item is added only in an
      // unrestricted session (not a guest's).
      final MenuItem menuItem = menu.add(Menu.NONE, 532, 0, "");
      // Tinted with SRC_IN so the icon takes the menu_icon color.
      Drawable drawable = androidx.core.content.ContextCompat.getDrawable(getContext(), getMenuIconRes());
      drawable.setColorFilter(ResourceUtils.getColor(getContext(), R.color.menu_icon), PorterDuff.Mode.SRC_IN);
      menuItem.setIcon(drawable);
      menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
  }

  protected int getMenuIconRes() {
    return R.drawable.ic_add_watchlist;
  }

  @Override
  public boolean onMenuItemSelected(final MenuItem item) {
    // The id check pairs with onCreateMenu, and the null check allows one dialog at a time. The
    // dismiss callback clears the field so the next tap can open another. Returns false in every
    // case.
    if (532 == item.getItemId() && createNewButtonHolder == null) {
      createNewButtonHolder = new WatchListsConfigurationCreateNewButtonViewHolder(getContext(), getView(), this,
              new Runnable() {
          @Override
          public void run() {
            createNewButtonHolder = null;
          }
        });
    }
    return false;
  }

  @Override
  protected void onShow() {
    // onHide reverses each of these three steps in the same order. Becoming the first listener
    // makes WatchlistController load and subscribe.
    super.onShow();
    configurePresenter.refresh();
    getApplication().addActiveObject(this);
    getWatchlistPresenter().addListener(this);
  }

  @Override
  protected void onHide() {
    super.onHide();
    configurePresenter.unsubscribe();
    getApplication().removeActiveObject(this);
    // If this was the last listener, the controller stops listening and saves the current
    // watchlist.
    getWatchlistPresenter().removeListener(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.screen_watchlists_configuration;
  }

  @Override
  public void onNotUpToDate() {
    // The presenter's stale and fresh states drive the loading indicator.
    startLoading();
  }

  @Override
  public void onUpToDate() {
    stopLoading();
  }

  @Override
  public void onItemsAdded(List items, List removed, boolean isDummyChanged) {
    // In all three list callbacks the second list is not used. The items and the flag go into a
    // ListChange of the matching type for every view holder.
    notifyComponents(new ListChange(items, ListChange.ChangeType.ADD, isDummyChanged));
  }

  @Override
  public void onItemsRemoved(List items, List modified, boolean persistIndexes) {
    notifyComponents(new ListChange(items, ListChange.ChangeType.REMOVE, persistIndexes));
  }

  @Override
  public void onItemsChanged(List items, List persistIndexes, boolean add) {
    notifyComponents(new ListChange(items, ListChange.ChangeType.CHANGE, add));
  }

  @Override
  public boolean onBackPressed() {
    // Consumes the press only if a handler is set and either of its callbacks reports true; both
    // callbacks run either way.
    return selectionHolder.isSelectionActive();
  }

  protected WatchlistController getWatchlistPresenter() {
    return getApplication().getWatchlistPresenter();
  }

  @Override
  public void onWatchlistChanged(final WatchlistTO newWatchlist) {
    // InstrumentSelection is the event the base fragment's visitor turns into a new action-bar
    // title.
    getEventBus().post(new InstrumentSelection(this, newWatchlist.getName()));
  }

  @Override
  public void onResume() {
    // Components refresh only once a config is present, but the list callbacks resume either way.
    if (getApplication().getAppComponentHolder().getConfigHolder().getCurrentConfig() != null) {
      notifyComponents(WatchListsConfigurationViewHolder.REFRESH);
    }
    gatedListener.setPaused(false);
  }

  @Override
  public void onPause() {
    // Pausing drops list updates until onResume, and nothing replays them.
    gatedListener.setPaused(true);
  }
}
