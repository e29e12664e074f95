/*
 * Hands out the OsmanApplication returned by AppModule.getOsmanApplication, calling it anew on
 * every get() and throwing a NullPointerException if it returns null; caching comes only from the
 * component's DoubleCheck wrapper.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.fenvetro.dxmobile.osmanli.OsmanApplication;

public final class ProvideOsmanApplicationFactory implements Factory<OsmanApplication> {

    private final AppModule module;

    public ProvideOsmanApplicationFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public OsmanApplication get() {
        return providesOsmanApplication(module);
    }

    public static ProvideOsmanApplicationFactory create(AppModule appModule) {
        return new ProvideOsmanApplicationFactory(appModule);
    }

    public static OsmanApplication providesOsmanApplication(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.getOsmanApplication());
    }

}
