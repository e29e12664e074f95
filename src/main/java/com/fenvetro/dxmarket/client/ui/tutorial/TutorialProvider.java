/*
 * Dagger factory for TutorialViewModel: each get call asks the injected provider for the
 * OsmanApplication and builds a new view model from it, with nothing cached between calls. The
 * static forProvider and newTutorial helpers give the same two steps without an instance.
 */
package com.fenvetro.dxmarket.client.ui.tutorial;

import com.fenvetro.dxmobile.osmanli.OsmanApplication;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TutorialProvider implements Factory<TutorialViewModel> {
  private final Provider<OsmanApplication> applicationProvider;

  @Override
  public TutorialViewModel get() {
    return createTutorial();
  }

  public TutorialProvider(Provider<OsmanApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public TutorialViewModel createTutorial() {
    return newTutorial(applicationProvider.get());
  }

  public static TutorialProvider forProvider(Provider<OsmanApplication> applicationProvider) {
    return new TutorialProvider(applicationProvider);
  }

  public static TutorialViewModel newTutorial(OsmanApplication application) {
    return new TutorialViewModel(application);
  }
}
