/*
 * Produces a fresh OsmMarketDepthPanelViewModel on each get(), built from the application and an
 * OsmOrderEditorBottomTabsViewModel.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OsmBottomTabPageViewModelFactory implements Factory<OsmMarketDepthPanelViewModel> {
  private final Provider<DXMarketApplication> applicationProvider;

  /**
   * Read only inside get() and never at construction, so the bottom-tabs instance is taken at the
   * moment of each build.
   */
  private final Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsProvider;

  public OsmBottomTabPageViewModelFactory(
      Provider<DXMarketApplication> applicationProvider,
      Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsProvider) {
    this.applicationProvider = applicationProvider;
    this.bottomTabsProvider = bottomTabsProvider;
  }

  @Override
  public OsmMarketDepthPanelViewModel get() {
    // Arguments are evaluated left to right, so the application provider is called before the
    // bottom-tabs one.
    return newInstance(applicationProvider.get(), bottomTabsProvider.get());
  }

  public static OsmBottomTabPageViewModelFactory create(
      Provider<DXMarketApplication> applicationProvider,
      Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsProvider) {
    return new OsmBottomTabPageViewModelFactory(applicationProvider, bottomTabsProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both dependencies.
   */
  public static OsmMarketDepthPanelViewModel newInstance(DXMarketApplication application,
      OsmOrderEditorBottomTabsViewModel bottomTabs) {
    return new OsmMarketDepthPanelViewModel(application, bottomTabs);
  }
}
