/*
 * Creates a new OsmTimeAndSalesViewModel from the application and an
 * OsmOrderEditorBottomTabsViewModel every time get() is called.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OsmTimeAndSalesViewModelFactory implements Factory<OsmTimeAndSalesViewModel> {
  private final Provider<DXMarketApplication> applicationProvider;

  /**
   * Held as a provider rather than an instance, so nothing is built until get() runs.
   */
  private final Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsProvider;

  public OsmTimeAndSalesViewModelFactory(Provider<DXMarketApplication> applicationProvider,
      Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsProvider) {
    this.applicationProvider = applicationProvider;
    this.bottomTabsProvider = bottomTabsProvider;
  }

  @Override
  public OsmTimeAndSalesViewModel get() {
    // Both providers are resolved at call time, the application first and then the bottom tabs.
    return newInstance(applicationProvider.get(), bottomTabsProvider.get());
  }

  public static OsmTimeAndSalesViewModelFactory create(
      Provider<DXMarketApplication> applicationProvider,
      Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsProvider) {
    // Static counterpart of the constructor, taking the same two providers.
    return new OsmTimeAndSalesViewModelFactory(applicationProvider, bottomTabsProvider);
  }

  /**
   * Constructs the view model directly from resolved dependencies, passed on unchanged.
   */
  public static OsmTimeAndSalesViewModel newInstance(DXMarketApplication application,
      OsmOrderEditorBottomTabsViewModel bottomTabs) {
    return new OsmTimeAndSalesViewModel(application, bottomTabs);
  }
}
