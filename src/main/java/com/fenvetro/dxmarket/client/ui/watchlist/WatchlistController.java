/*
 * Keeps the application's current watchlist and the live subscription to its contents, and tells
 * registered WatchlistListeners whenever the current watchlist changes. A watchlist reaches
 * onResult either from the serialized copy saved in the data holder or through WatchlistLoader.
 * onResult both records the watchlist and subscribes its contents, and keeps the returned id in
 * selectedWatchlistId. Listening to the watchlist set starts with the first listener and stops
 * with the last, when the current watchlist is saved for the next restore. Session and connection
 * changes reset everything and load again, and the WatchlistSelection held for the editor is
 * committed by resetSelection.
 */
package com.fenvetro.dxmarket.client.ui.watchlist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import unnamed.LiveObject;
import unnamed.Instrument2;
import unnamed.StateChangeEvent;
import unnamed.SingleEventLiveData;
import unnamed.WatchlistContent;
import unnamed.WatchlistContents;
import unnamed.WatchlistLoader;
import unnamed.WatchlistNameRequest;
import unnamed.WatchlistObjectRequest;
import unnamed.WatchlistSerializer;
import unnamed.WatchlistTO;
import unnamed.WatchlistsSubscription;
import unnamed.WatchlistRequestFactory;
import unnamed.MarketQuote;
import unnamed.LiveObjectStateListener;

public class WatchlistController implements WatchlistLoader.ResultCallback, LiveObjectStateListener {
  private final DXMarketApplication application;
  private final WatchlistLoader dataLoader;
  /**
   * Edit buffer for the watchlist editor. It starts as the shared NONE, is replaced by
   * useNamedSelection or useWatchlistSelection, and goes back to NONE after resetSelection commits
   * it.
   */
  private WatchlistSelection selection;
  /**
   * WatchlistTO.INSTANCE stands for no watchlist; isWatchlistEmpty, loadWatchlist and dataChanged
   * compare against it by identity.
   */
  private WatchlistTO currentWatchlist;
  private final WatchlistSerializer watchlistResolver;
  /**
   * Id returned by watchlistStore.subscribe for the current watchlist's contents, or null when
   * nothing is subscribed. loadWatchlist does nothing while it is set, so releaseSelection must
   * run before a new load.
   */
  private String selectedWatchlistId;
  /**
   * Listeners are held in a HashSet, so adding the same one twice registers it once.
   */
  private Set<WatchlistListener> listeners;
  private final WatchlistRequestFactory requestFactory;
  private WatchlistContents watchlistStore;
  private WatchlistsSubscription watchlistDataSet;
  public SingleEventLiveData<WatchlistTO> watchlistEvents;

  public WatchlistController(final DXMarketApplication application,
                             final WatchlistLoader dataLoader,
                             final WatchlistSerializer watchlistResolver,
                             final WatchlistRequestFactory requestFactory,
                             final WatchlistContents watchlistStore,
                             final WatchlistsSubscription watchlistDataSet) {
    this.selection = WatchlistSelection.NONE;
    this.currentWatchlist = WatchlistTO.INSTANCE;
    this.listeners = new HashSet<>();
    this.watchlistEvents = new SingleEventLiveData<>();
    this.application = application;
    this.dataLoader = dataLoader;
    this.watchlistResolver = watchlistResolver;
    this.requestFactory = requestFactory;
    this.watchlistStore = watchlistStore;
    this.watchlistDataSet = watchlistDataSet;
    // Both observers are registered with observeForever and never removed here, so each
    // session-timer change and each connection-state event resets the controller.
    application.getAppComponentHolder().getSessionTimer().observeForever(new Observer<Unit>() {

      @Override
      public void onChanged(final Unit unit) {
        onSessionChanged(unit);
      }

      public void onSessionChanged(final Unit sessionState) {
        WatchlistController.this.reset();
      }
    });

    application.getAppComponentHolder().getConnectionState().observeForever(event -> {
      this.onResetEvent(event);
    });
  }

  private void onResetEvent(StateChangeEvent event) {
    this.reset();
  }

  /**
   * Order matters: releaseSelection clears selectedWatchlistId, and without that loadWatchlist
   * would return at once.
   */
  public void reset() {
    releaseSelection();
    setCurrentWatchlist(WatchlistTO.INSTANCE);
    loadWatchlist(watchlistDataSet, null);
  }

  public void addListener(WatchlistListener listener) {
    if (listener == null)
      return;
    // Subscribing happens only when the set goes from empty to one listener; later listeners hear
    // about the watchlist only through later onWatchlistChanged calls.
    boolean needSubscribe = listeners.isEmpty();
    listeners.add(listener);
    if (needSubscribe) {
      loadWatchlist(watchlistDataSet, null);
      watchlistDataSet.addListener(this);
      // Submits only when the set's data is stale.
      if (!watchlistDataSet.isUpToDate()) {
        watchlistDataSet.submit();
      }
    }
  }

  public void removeListener(WatchlistListener listener) {
    if (listener == null)
      return;
    listeners.remove(listener);
    // Runs whenever the set ends up empty, even if the removed listener was never added. The
    // serialized current watchlist, possibly the INSTANCE sentinel, is what loadWatchlist restores
    // next time.
    if (listeners.isEmpty()) {
      watchlistDataSet.removeListener(this);
      application.getCurrentDataHolder().lastWatchList().set(
          watchlistResolver.serialize(currentWatchlist));
    }
  }

  private void loadWatchlist(final WatchlistsSubscription dataSet, final WatchlistTO wantedWatchlist) {
    if (selectedWatchlistId == null) {
      WatchlistTO watchlist = watchlistResolver.deserialize(
          application.getCurrentDataHolder().lastWatchList().get());
      if (!application.getAppComponentHolder().isConnected() && watchlist.isEditable()) {
        watchlist = WatchlistTO.INSTANCE;   // an editable restored watchlist is not used while disconnected
      }
      // Identity check: only the INSTANCE sentinel sends the request to dataLoader, which answers
      // through onResult on this controller; any other restored watchlist is used at once.
      if (watchlist == WatchlistTO.INSTANCE) {
        dataLoader.load(dataSet, wantedWatchlist, this);
      } else {
        onResult(watchlist);
      }
    }
  }

  public void releaseSelection() {
    if (selectedWatchlistId != null) {
      watchlistStore.unsubscribe(selectedWatchlistId);
      selectedWatchlistId = null;
    }
  }

  public boolean isWatchlistEmpty() {
    return currentWatchlist == WatchlistTO.INSTANCE;
  }

  /**
   * releaseSelection has just cleared the id, so loadWatchlist always runs its body here, and the
   * saved copy is removed before that load reads it.
   */
  public void selectWatchlist(final WatchlistTO watchlistTO, final WatchlistsSubscription dataSet) {
    releaseSelection();
    application.getCurrentDataHolder().lastWatchList().remove();
    loadWatchlist(dataSet, watchlistTO);
  }

  public void useNamedSelection(final String name) {
    selection = new WatchlistNameRequest(requestFactory, name);
  }

  public void updateWatchlist(WatchlistTO watchlist) {
    watchlistEvents.postValue(watchlist);
    watchlistEvents.setValue(null);
    // A new subscription is made when none exists or the identifiers differ. Opening the watchlist
    // that is already selected keeps its subscription and only emits the event.
    if (selectedWatchlistId == null || !isSameWatchlist(watchlist)) {
      releaseSelection();
      onResult(watchlist);
    }
  }

  /**
   * Opens the given watchlist, as a link to it asks.
   */
  public void select(WatchlistTO watchlist) {
    updateWatchlist(watchlist);
  }

  /**
   * Each watchlist opened through updateWatchlist.
   */
  public LiveData<WatchlistTO> getSelectedWatchlist() {
    return watchlistEvents;
  }

  public void useWatchlistSelection() {
    selection = new WatchlistObjectRequest(requestFactory, currentWatchlist);
  }

  /** The selected watchlist's contents. */
  public WatchlistContent getSelected() {
    return getSelectedWatchlistData();
  }

  public WatchlistContent getSelectedWatchlistData() {
    // Without a subscription the DEFAULT content is returned instead of a store lookup.
    return selectedWatchlistId == null ? WatchlistContent.DEFAULT : watchlistStore.getItem(selectedWatchlistId);
  }

  public boolean isSameWatchlist(WatchlistTO watchlist) {
    // Two watchlists count as the same when their identifiers' inner values match by ==; no other
    // fields are compared, and null on either side gives false.
    return currentWatchlist != null &&
        watchlist != null &&
        currentWatchlist.getIdentifier().getIdentifier() == watchlist.getIdentifier().getIdentifier();
  }

  public LiveObject getWatchlistStore() {
    return watchlistStore;
  }

  @Override
  public void onResult(final WatchlistTO wl) {
    // Listeners are told before the new id is stored, so getSelectedWatchlistData inside
    // onWatchlistChanged still sees the id held before this call.
    setCurrentWatchlist(wl);
    selectedWatchlistId = watchlistStore.subscribe(wl.getIdentifier().getIdentifier());
  }

  private void setCurrentWatchlist(WatchlistTO watchlist) {
    currentWatchlist = watchlist;
    for (WatchlistListener li : listeners) {
      li.onWatchlistChanged(watchlist);
    }
  }

  public void resetSelection() {
    // On NONE commit does nothing, so calling this with no edit in progress only reassigns NONE.
    selection.commit();
    selection = WatchlistSelection.NONE;
  }

  /** Whether the selected watchlist's contents are subscribed. */
  public boolean isLoaded() {
    return isCurrentIdValid();
  }

  public boolean isCurrentIdValid() {
    return selectedWatchlistId != null &&
        !watchlistStore.isNotSubscribed(selectedWatchlistId);
  }

  public void refreshSelection() {
    // Seeds the selection only while the contents are subscribed. initializeIfNeeded ignores every
    // call after the first on the same selection object, so later quotes do not overwrite edits.
    if (isCurrentIdValid()) {
      WatchlistContent wc = getSelectedWatchlistData();
      final List<Instrument2> items = new ArrayList<Instrument2>();
      for (int i = 0; i < wc.getQuotes().size(); i++) {
        // Each quote is cast to MarketQuote to reach its instrument, and the list keeps the
        // quotes' order.
        final MarketQuote q = (MarketQuote) wc.getQuotes().get(i);
        items.add(q.getInstrument());
      }
      getSelection().initializeIfNeeded(items);
    }
  }

  /**
   * Keeps the order the watchlist editor sets: the selection the editor commits.
   */
  public WatchlistSelection getEditRepository() {
    return selection;
  }

  public WatchlistSelection getSelection() {
    return selection;
  }

  /** The watchlist the editor changes: the current selection. */
  public WatchlistSelection getWatchlist() {
    return selection;
  }

  /** Sends the editor's changes (see resetSelection). */
  public void applyPendingEdits() {
    resetSelection();
  }

  /** Re-seeds the edited watchlist from the current quotes (see refreshSelection). */
  public void reload() {
    refreshSelection();
  }

  public LiveObject getViewModel() {
    return watchlistStore;
  }

  public WatchlistTO getCurrentWatchlist() {
    return currentWatchlist;
  }

  @Override
  public void dataChanged(LiveObject liveObject) {
    // With no current watchlist there is nothing to track in the updated set.
    if (currentWatchlist != WatchlistTO.INSTANCE) {
      WatchlistsSubscription wds = (WatchlistsSubscription) liveObject;
      // Looks up the current watchlist by identifier in the refreshed set. A match that differs by
      // equals replaces it and notifies listeners, while a missing one leaves it unchanged.
      WatchlistTO watchlist = wds.findItem(currentWatchlist.getIdentifier().getIdentifier());
      if (watchlist != null && !currentWatchlist.equals(watchlist)) {
        setCurrentWatchlist(watchlist);
      }
    }
  }

  /**
   * State changes of the set are ignored; only dataChanged acts on it.
   */
  @Override
  public void becomeUpToDate(LiveObject liveObject) {
  }

  @Override
  public void becomeNotUpToDate(LiveObject liveObject) {
  }

  @Override
  public void becomeInactive(LiveObject liveObject) {
  }
}
