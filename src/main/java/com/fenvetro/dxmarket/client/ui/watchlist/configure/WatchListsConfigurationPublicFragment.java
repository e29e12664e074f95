/*
 * Configuration fragment created through newInstance, which stores the show-public flag under the
 * same key the base class's createPresenter reads. It narrows the presenter to
 * WatchListsConfigurationScreen. It also supplies a lifecycle listener that feeds both a legacy
 * and a current state dispatcher.
 */
package com.fenvetro.dxmarket.client.ui.watchlist.configure;

import android.os.Bundle;

import unnamed.AppScreen;
import unnamed.BaseController;
import unnamed.CompositeLifecycle;
import unnamed.LegacyStateDispatcher;
import unnamed.ScreenIdentifier;
import unnamed.StateDispatcher;
import unnamed.UiCallbacks;

public class WatchListsConfigurationPublicFragment extends WatchListsConfigurationBaseFragment {
  @Override
  protected BaseController getPresenter2() {
    // Goes through getWatchlistScreen(), which calls super.getPresenter2(). Calling
    // this.getPresenter2() there would recurse.
    return this.getWatchlistScreen();
  }

  public static WatchListsConfigurationPublicFragment newInstance(boolean showPublicWatchlists) {
    Bundle args = new Bundle();
    args.putBoolean("should_show_public_watchlists", showPublicWatchlists);
    WatchListsConfigurationPublicFragment fragment = new WatchListsConfigurationPublicFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected ScreenIdentifier getScreenAnalytics() {
    return AppScreen.watchlistsGroups;
  }

  @Override
  protected UiCallbacks createLifecycleListener() {
    // Both dispatchers are built over the same getLifecycleObservers result.
    return new CompositeLifecycle(new LegacyStateDispatcher(this.getLifecycleObservers()), new StateDispatcher(this.getLifecycleObservers()));
  }

  protected WatchListsConfigurationScreen getWatchlistScreen() {
    // The cast holds because the base class's createPresenter builds a
    // WatchListsConfigurationScreen.
    return (WatchListsConfigurationScreen) super.getPresenter2();
  }
}
