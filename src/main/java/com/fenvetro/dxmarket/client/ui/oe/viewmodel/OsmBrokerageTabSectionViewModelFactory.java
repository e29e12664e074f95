/*
 * Builds an OsmBrokerageSortingViewModel from a plain Application and an OsmBrokerageTabViewModel,
 * constructing a fresh one on each get().
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OsmBrokerageTabSectionViewModelFactory implements Factory<OsmBrokerageSortingViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * The same dependency type that the other brokerage-tab factories take.
   */
  private final Provider<OsmBrokerageTabViewModel> brokerageTabProvider;

  public OsmBrokerageTabSectionViewModelFactory(Provider<Application> applicationProvider,
      Provider<OsmBrokerageTabViewModel> brokerageTabProvider) {
    this.applicationProvider = applicationProvider;
    this.brokerageTabProvider = brokerageTabProvider;
  }

  @Override
  public OsmBrokerageSortingViewModel get() {
    // Both providers are resolved here, left to right, rather than in the constructor.
    return newInstance(applicationProvider.get(), brokerageTabProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static OsmBrokerageTabSectionViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<OsmBrokerageTabViewModel> brokerageTabProvider) {
    return new OsmBrokerageTabSectionViewModelFactory(applicationProvider, brokerageTabProvider);
  }

  /**
   * Passes both arguments unchanged to the sorting view model's constructor.
   */
  public static OsmBrokerageSortingViewModel newInstance(Application application,
      OsmBrokerageTabViewModel brokerageTab) {
    return new OsmBrokerageSortingViewModel(application, brokerageTab);
  }
}
