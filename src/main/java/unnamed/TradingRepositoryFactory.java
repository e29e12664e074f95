/*
 * Supplies an AgreementModel to Dagger by passing the application to the ViewModelModule's
 * provideOsmAgreementModel. get delegates to provide, which resolves the application Provider on
 * each call and hands it to the static provideService. A null result is rejected through
 * Preconditions.checkNotNullFromProvides.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.fenvetro.dxmobile.osmanli.OsmanApplication;

/**
 * Factory class for creating AgreementModel instances
 */
public final class TradingRepositoryFactory implements Factory<AgreementModel> {
    private final ViewModelModule module;
    /**
     * Read only inside provide, so the application is fetched per request.
     */
    private final Provider<OsmanApplication> application;

    @Override
    public AgreementModel get() {
        return provide();
    }

    /**
     * Constructor for TradingRepositoryFactory
     */
    public TradingRepositoryFactory(ViewModelModule module, Provider<OsmanApplication> application) {
        this.module = module;
        this.application = application;
    }

    /**
     * Provides an instance of AgreementModel
     */
    public AgreementModel provide() {
        // A new call to the module is made for every get.
        return provideService(
                this.module,
                this.application.get()
        );
    }

    /**
     * Creates a new TradingRepositoryFactory instance
     */
    public static TradingRepositoryFactory create(
            ViewModelModule module,
            Provider<OsmanApplication> application
    ) {
        return new TradingRepositoryFactory(module, application);
    }

    /**
     * Creates an AgreementModel instance
     */
    public static AgreementModel provideService(
            ViewModelModule module,
            OsmanApplication application
    ) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideOsmAgreementModel(application));
    }
}
