/*
 * Constructs a new OsmPeriodSelectorViewModel from the DXMarketApplication each time get() runs.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OsmOrderEditorSectionViewModelFactory implements Factory<OsmPeriodSelectorViewModel> {
  private final Provider<DXMarketApplication> applicationProvider;

  public OsmOrderEditorSectionViewModelFactory(
      Provider<DXMarketApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OsmPeriodSelectorViewModel get() {
    // The provider is queried on each call, and nothing is cached between calls.
    return newInstance(applicationProvider.get());
  }

  public static OsmOrderEditorSectionViewModelFactory create(
      Provider<DXMarketApplication> applicationProvider) {
    // Equivalent to the public constructor.
    return new OsmOrderEditorSectionViewModelFactory(applicationProvider);
  }

  /**
   * Single-argument construction path, callable directly with an application that is already
   * resolved.
   */
  public static OsmPeriodSelectorViewModel newInstance(DXMarketApplication application) {
    return new OsmPeriodSelectorViewModel(application);
  }
}
