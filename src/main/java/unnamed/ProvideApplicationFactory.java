/*
 * Supplies the Android Application by calling AppModule.getApplication on every get(), with no
 * cache of its own; checkNotNullFromProvides turns a null result into a NullPointerException. The
 * component wraps it in DoubleCheck so the getter runs only once.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;

public final class ProvideApplicationFactory implements Factory<Application> {

    private final AppModule module;

    public ProvideApplicationFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Application get() {
        return providesApplication(module);
    }

    public static ProvideApplicationFactory create(AppModule appModule) {
        return new ProvideApplicationFactory(appModule);
    }

    public static Application providesApplication(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.getApplication());
    }

}
