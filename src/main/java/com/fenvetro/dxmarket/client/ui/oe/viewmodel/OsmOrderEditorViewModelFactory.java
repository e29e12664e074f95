/*
 * Builds an OsmBrokeragePeriodViewModel from the DXMarketApplication alone, constructing a new one
 * on every get().
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OsmOrderEditorViewModelFactory implements Factory<OsmBrokeragePeriodViewModel> {
  private final Provider<DXMarketApplication> applicationProvider;

  public OsmOrderEditorViewModelFactory(Provider<DXMarketApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OsmBrokeragePeriodViewModel get() {
    // Resolves the provider at this call, not when the factory was created.
    return newInstance(applicationProvider.get());
  }

  public static OsmOrderEditorViewModelFactory create(
      Provider<DXMarketApplication> applicationProvider) {
    // Same as the constructor.
    return new OsmOrderEditorViewModelFactory(applicationProvider);
  }

  /**
   * Direct path for callers that already hold the application.
   */
  public static OsmBrokeragePeriodViewModel newInstance(DXMarketApplication application) {
    return new OsmBrokeragePeriodViewModel(application);
  }
}
