/*
 * Fetches AppPreferences from AppModule.providePreferences on each get(), failing with a
 * NullPointerException on null; the component caches the result and reads it only while injecting
 * OsmanApplication.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePreferencesFactory implements Factory<AppPreferences> {

    private final AppModule module;

    public ProvidePreferencesFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AppPreferences get() {
        return providesPreferences(module);
    }

    public static ProvidePreferencesFactory create(AppModule appModule) {
        return new ProvidePreferencesFactory(appModule);
    }

    public static AppPreferences providesPreferences(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePreferences());
    }

}
