/*
 * Builds a new CashTransferFeatureFlag from the Application each time get() is called.
 */
package com.fenvetro.dxmarket.client.ui.moneytransfers.cash;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CashViewModelFactory implements Factory<CashTransferFeatureFlag> {
  private final Provider<Application> applicationProvider;

  public CashViewModelFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CashTransferFeatureFlag get() {
    // The provider is resolved when get() is called, not at construction.
    return newInstance(applicationProvider.get());
  }

  public static CashViewModelFactory create(Provider<Application> applicationProvider) {
    return new CashViewModelFactory(applicationProvider);
  }

  /**
   * Lets callers build one directly with an Application they already hold, without a provider.
   */
  public static CashTransferFeatureFlag newInstance(Application application) {
    return new CashTransferFeatureFlag(application);
  }
}
