package unnamed;

import com.fenvetro.dxmobile.osmanli.OsmanApplication;

/**
 * Factory class for creating AgreementModel instances
 */
public final class TradingRepositoryFactory implements cwi<AgreementModel> {
    private final ViewModelModule module;
    private final cwl<OsmanApplication> application;

    @Override
    public Object b() {
        return provide();
    }

    /**
     * Constructor for TradingRepositoryFactory
     */
    public TradingRepositoryFactory(ViewModelModule module, cwl<OsmanApplication> application) {
        // Only the holder is kept; the application is not resolved until provide() runs.
        this.module = module;
        this.application = application;
    }

    /**
     * Provides an instance of AgreementModel
     */
    public AgreementModel provide() {
        // Despite the class name, this yields the module's agreement model, built from the
        // application read at call time.
        return provideService(
                this.module,
                this.application.b()
        );
    }

    /**
     * Creates a new TradingRepositoryFactory instance
     */
    public static TradingRepositoryFactory create(
            ViewModelModule module,
            cwl<OsmanApplication> application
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
        // The static form needs no factory instance when the application is already at hand.
        return cwk.b(module.provideOsmAgreementModel(application));
    }
}
