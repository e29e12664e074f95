package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the DataSession that AppModule's provideDataSource returns; the name and the type
 * differ, so search for both when tracing it.
 */
public final class ProvideAppStorageFactory implements Factory<DataSession> {

    private final AppModule module;

    public ProvideAppStorageFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public DataSession get() {
        return providesAppStorage(module);
    }

    public static ProvideAppStorageFactory create(AppModule appModule) {
        return new ProvideAppStorageFactory(appModule);
    }

    /**
     * A null from the module throws here rather than reaching the injected application.
     */
    public static DataSession providesAppStorage(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDataSource());
    }

}
