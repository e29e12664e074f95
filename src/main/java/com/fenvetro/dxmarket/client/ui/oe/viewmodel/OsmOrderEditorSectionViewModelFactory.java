package com.fenvetro.dxmarket.client.ui.oe.viewmodel;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Each get call builds a new section view model from the provided DXMarketApplication.
 */
public final class OsmOrderEditorSectionViewModelFactory implements Factory<OsmBrokeragePeriodViewModel> {
  private final Provider<DXMarketApplication> applicationProvider;

  public OsmOrderEditorSectionViewModelFactory(
      Provider<DXMarketApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OsmBrokeragePeriodViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static OsmOrderEditorSectionViewModelFactory create(
      Provider<DXMarketApplication> applicationProvider) {
    return new OsmOrderEditorSectionViewModelFactory(applicationProvider);
  }

  /**
   * Builds the view model directly, bypassing the provider.
   */
  public static OsmBrokeragePeriodViewModel newInstance(DXMarketApplication application) {
    return new OsmBrokeragePeriodViewModel(application);
  }
}
