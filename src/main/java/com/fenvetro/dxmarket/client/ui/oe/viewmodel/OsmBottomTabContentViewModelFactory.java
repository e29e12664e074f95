/*
 * Creates a new OsmMarketDepthViewModel from the application and an
 * OsmOrderEditorBottomTabsViewModel on each get().
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OsmBottomTabContentViewModelFactory implements Factory<OsmMarketDepthViewModel> {
  private final Provider<DXMarketApplication> applicationProvider;

  /**
   * Resolved on each get(), so successive view models can hold different bottom-tabs instances if
   * the provider yields them.
   */
  private final Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsProvider;

  public OsmBottomTabContentViewModelFactory(
      Provider<DXMarketApplication> applicationProvider,
      Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsProvider) {
    this.applicationProvider = applicationProvider;
    this.bottomTabsProvider = bottomTabsProvider;
  }

  @Override
  public OsmMarketDepthViewModel get() {
    // The providers run left to right with the application first; a failure there skips the
    // bottom-tabs provider.
    return newInstance(applicationProvider.get(), bottomTabsProvider.get());
  }

  public static OsmBottomTabContentViewModelFactory create(
      Provider<DXMarketApplication> applicationProvider,
      Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsProvider) {
    return new OsmBottomTabContentViewModelFactory(applicationProvider, bottomTabsProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, passing both unchanged to
   * its constructor.
   */
  public static OsmMarketDepthViewModel newInstance(DXMarketApplication application,
      OsmOrderEditorBottomTabsViewModel bottomTabs) {
    return new OsmMarketDepthViewModel(application, bottomTabs);
  }
}
