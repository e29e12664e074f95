/*
 * Creates an OsmBrokerageTypeViewModel from a plain Application and an OsmBrokerageTabViewModel.
 * Unlike the factories here that use DXMarketApplication, it asks only for the Application type.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OsmBrokerageTabAppViewModelFactory implements Factory<OsmBrokerageTypeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<OsmBrokerageTabViewModel> brokerageTabProvider;

  public OsmBrokerageTabAppViewModelFactory(Provider<Application> applicationProvider,
      Provider<OsmBrokerageTabViewModel> brokerageTabProvider) {
    this.applicationProvider = applicationProvider;
    this.brokerageTabProvider = brokerageTabProvider;
  }

  @Override
  public OsmBrokerageTypeViewModel get() {
    // The application provider is called first, then the brokerage-tab provider, and a new view
    // model is built on each call.
    return newInstance(applicationProvider.get(), brokerageTabProvider.get());
  }

  public static OsmBrokerageTabAppViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<OsmBrokerageTabViewModel> brokerageTabProvider) {
    return new OsmBrokerageTabAppViewModelFactory(applicationProvider, brokerageTabProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies, passed on unchanged.
   */
  public static OsmBrokerageTypeViewModel newInstance(Application application,
      OsmBrokerageTabViewModel brokerageTab) {
    return new OsmBrokerageTypeViewModel(application, brokerageTab);
  }
}
