/*
 * Builds a new OsmLifecycleViewModel from an OsmanApplication; it is the only factory here that
 * takes that application type.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel;

import com.fenvetro.dxmobile.osmanli.OsmanApplication;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OsmanApplicationViewModelFactory implements Factory<OsmLifecycleViewModel> {
  private final Provider<OsmanApplication> applicationProvider;

  public OsmanApplicationViewModelFactory(Provider<OsmanApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OsmLifecycleViewModel get() {
    // The application provider is resolved on each call.
    return newInstance(applicationProvider.get());
  }

  public static OsmanApplicationViewModelFactory create(
      Provider<OsmanApplication> applicationProvider) {
    return new OsmanApplicationViewModelFactory(applicationProvider);
  }

  /**
   * Direct construction for callers that already hold an OsmanApplication.
   */
  public static OsmLifecycleViewModel newInstance(OsmanApplication application) {
    return new OsmLifecycleViewModel(application);
  }
}
