/*
 * Assembles an OsmBrokerageTableViewModel from the application, an OsmBrokerageTabViewModel and an
 * OsmOrderEditorBottomTabsViewModel. The brokerage-tab dependency is the type that
 * OsmBrokerageTabViewModelFactory builds, and that factory also takes a bottom-tabs view model.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OsmBrokerageBottomTabsViewModelFactory implements Factory<OsmBrokerageTableViewModel> {
  private final Provider<DXMarketApplication> applicationProvider;

  /**
   * Resolved only inside get().
   */
  private final Provider<OsmBrokerageTabViewModel> brokerageTabProvider;

  private final Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsProvider;

  public OsmBrokerageBottomTabsViewModelFactory(Provider<DXMarketApplication> applicationProvider,
      Provider<OsmBrokerageTabViewModel> brokerageTabProvider,
      Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsProvider) {
    this.applicationProvider = applicationProvider;
    this.brokerageTabProvider = brokerageTabProvider;
    this.bottomTabsProvider = bottomTabsProvider;
  }

  @Override
  public OsmBrokerageTableViewModel get() {
    // The three providers are called left to right on every call, and a new table view model is
    // constructed each time.
    return newInstance(applicationProvider.get(), brokerageTabProvider.get(), bottomTabsProvider.get());
  }

  public static OsmBrokerageBottomTabsViewModelFactory create(
      Provider<DXMarketApplication> applicationProvider,
      Provider<OsmBrokerageTabViewModel> brokerageTabProvider,
      Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsProvider) {
    return new OsmBrokerageBottomTabsViewModelFactory(applicationProvider, brokerageTabProvider, bottomTabsProvider);
  }

  /**
   * The parameter order mirrors the constructor it calls: application, brokerage tab, bottom tabs.
   */
  public static OsmBrokerageTableViewModel newInstance(DXMarketApplication application,
      OsmBrokerageTabViewModel brokerageTab, OsmOrderEditorBottomTabsViewModel bottomTabs) {
    return new OsmBrokerageTableViewModel(application, brokerageTab, bottomTabs);
  }
}
