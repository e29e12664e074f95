/*
 * Dagger factory that builds a ScreenModel from the Application supplied by its provider.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.app.Application;

public final class ApplicationComponentFactory implements Factory<ScreenModel> {
  private final Provider<Application> applicationProvider;

  public ApplicationComponentFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ScreenModel get() {
    // Each call asks the provider again and builds a new ScreenModel; nothing is cached here.
    return createAppComponent(applicationProvider.get());
  }

  public static ApplicationComponentFactory create(Provider<Application> applicationProvider) {
    return new ApplicationComponentFactory(applicationProvider);
  }

  /**
   * Static so callers can build the model straight from an Application without any provider.
   */
  public static ScreenModel createAppComponent(Application application) {
    return new ScreenModel(application);
  }
}
