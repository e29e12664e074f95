/*
 * Builds OsmBrokerageTabViewModel, the type that the brokerage child, type, sorting and table
 * factories take as a dependency, from the application and an OsmOrderEditorBottomTabsViewModel.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OsmBrokerageTabViewModelFactory implements Factory<OsmBrokerageTabViewModel> {
  private final Provider<DXMarketApplication> applicationProvider;

  private final Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsProvider;

  public OsmBrokerageTabViewModelFactory(Provider<DXMarketApplication> applicationProvider,
      Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsProvider) {
    this.applicationProvider = applicationProvider;
    this.bottomTabsProvider = bottomTabsProvider;
  }

  @Override
  public OsmBrokerageTabViewModel get() {
    // Each call resolves the application provider and then the bottom-tabs provider, and returns a
    // newly constructed view model.
    return newInstance(applicationProvider.get(), bottomTabsProvider.get());
  }

  public static OsmBrokerageTabViewModelFactory create(
      Provider<DXMarketApplication> applicationProvider,
      Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsProvider) {
    return new OsmBrokerageTabViewModelFactory(applicationProvider, bottomTabsProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static OsmBrokerageTabViewModel newInstance(DXMarketApplication application,
      OsmOrderEditorBottomTabsViewModel bottomTabs) {
    return new OsmBrokerageTabViewModel(application, bottomTabs);
  }
}
