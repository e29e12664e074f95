/*
 * Builds an OsmCustodyViewModel from the application and an OsmOrderEditorBottomTabsViewModel, one
 * fresh instance per get().
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OsmOrderEditorTabsViewModelFactory implements Factory<OsmCustodyViewModel> {
  private final Provider<DXMarketApplication> applicationProvider;

  /**
   * Read only inside get(), so the view model uses whichever bottom-tabs instance the provider
   * returns at that moment.
   */
  private final Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsProvider;

  public OsmOrderEditorTabsViewModelFactory(Provider<DXMarketApplication> applicationProvider,
      Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsProvider) {
    this.applicationProvider = applicationProvider;
    this.bottomTabsProvider = bottomTabsProvider;
  }

  @Override
  public OsmCustodyViewModel get() {
    // The application is resolved before the bottom tabs because Java evaluates arguments left to
    // right.
    return newInstance(applicationProvider.get(), bottomTabsProvider.get());
  }

  public static OsmOrderEditorTabsViewModelFactory create(
      Provider<DXMarketApplication> applicationProvider,
      Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsProvider) {
    return new OsmOrderEditorTabsViewModelFactory(applicationProvider, bottomTabsProvider);
  }

  /**
   * Passes both dependencies unchanged to the custody view model's constructor.
   */
  public static OsmCustodyViewModel newInstance(DXMarketApplication application,
      OsmOrderEditorBottomTabsViewModel bottomTabs) {
    return new OsmCustodyViewModel(application, bottomTabs);
  }
}
