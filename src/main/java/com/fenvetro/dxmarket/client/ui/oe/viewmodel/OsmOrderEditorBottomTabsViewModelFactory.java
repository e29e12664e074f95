/*
 * Constructs OsmOrderEditorBottomTabsViewModel, the view model type that many factories in this
 * package take as a dependency; it needs only the DXMarketApplication.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OsmOrderEditorBottomTabsViewModelFactory implements Factory<OsmOrderEditorBottomTabsViewModel> {
  private final Provider<DXMarketApplication> applicationProvider;

  public OsmOrderEditorBottomTabsViewModelFactory(
      Provider<DXMarketApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OsmOrderEditorBottomTabsViewModel get() {
    // A new instance is constructed on each call, and this factory keeps none of them.
    return newInstance(applicationProvider.get());
  }

  public static OsmOrderEditorBottomTabsViewModelFactory create(
      Provider<DXMarketApplication> applicationProvider) {
    return new OsmOrderEditorBottomTabsViewModelFactory(applicationProvider);
  }

  /**
   * Takes the application directly for callers that bypass the provider.
   */
  public static OsmOrderEditorBottomTabsViewModel newInstance(DXMarketApplication application) {
    return new OsmOrderEditorBottomTabsViewModel(application);
  }
}
