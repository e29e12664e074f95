/*
 * Wraps an OsmBrokerageTabViewModel in a new OsmBrokerageTabModel each time get() is called; no
 * application is needed.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OsmBrokerageTabChildViewModelFactory implements Factory<OsmBrokerageTabModel> {
  private final Provider<OsmBrokerageTabViewModel> brokerageTabProvider;

  public OsmBrokerageTabChildViewModelFactory(Provider<OsmBrokerageTabViewModel> brokerageTabProvider) {
    this.brokerageTabProvider = brokerageTabProvider;
  }

  @Override
  public OsmBrokerageTabModel get() {
    // The brokerage-tab provider is asked on every call, so each model wraps whatever instance the
    // provider returns at that time.
    return newInstance(brokerageTabProvider.get());
  }

  public static OsmBrokerageTabChildViewModelFactory create(
      Provider<OsmBrokerageTabViewModel> brokerageTabProvider) {
    return new OsmBrokerageTabChildViewModelFactory(brokerageTabProvider);
  }

  public static OsmBrokerageTabModel newInstance(OsmBrokerageTabViewModel brokerageTab) {
    return new OsmBrokerageTabModel(brokerageTab);
  }
}
