/*
 * Supplies an OsmanLoginViewModel to Dagger by passing an application and an AgreementModel to the
 * module's provideAgreementViewModel. get delegates to provide, which resolves both Providers on
 * every call and hands the results to the static provideLoginViewModel. That method rejects a null
 * result through Preconditions.checkNotNullFromProvides. The static create and
 * provideLoginViewModel let a caller build the factory, or the view model itself, without going
 * through get.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.fenvetro.dxmobile.osmanli.OsmanApplication;

/**
 * Factory class for creating OsmanLoginViewModel instances
 */
public final class OrderRepositoryFactory implements Factory<OsmanLoginViewModel> {
    /**
     * Module whose provideAgreementViewModel builds every instance this factory returns.
     */
    private final ViewModelModule module;
    /**
     * Resolved on each provide call rather than in the constructor, so nothing is fetched until a
     * view model is requested.
     */
    private final Provider<OsmanApplication> application;
    private final Provider<AgreementModel> service;

    @Override
    public OsmanLoginViewModel get() {
        return provide();
    }

    /**
     * Constructor for OrderRepositoryFactory
     */
    public OrderRepositoryFactory(
            ViewModelModule module,
            Provider<OsmanApplication> application,
            Provider<AgreementModel> service
    ) {
        this.module = module;
        this.application = application;
        this.service = service;
    }

    /**
     * Provides an instance of OsmanLoginViewModel
     */
    public OsmanLoginViewModel provide() {
        // Arguments are evaluated left to right, so the application is obtained before the
        // AgreementModel.
        return provideLoginViewModel(
                this.module,
                this.application.get(),
                this.service.get()
        );
    }

    /**
     * Creates a new OrderRepositoryFactory instance
     */
    public static OrderRepositoryFactory create(
            ViewModelModule module,
            Provider<OsmanApplication> application,
            Provider<AgreementModel> service
    ) {
        return new OrderRepositoryFactory(module, application, service);
    }

    /**
     * Creates an OsmanLoginViewModel instance
     */
    public static OsmanLoginViewModel provideLoginViewModel(
            ViewModelModule module,
            OsmanApplication application,
            AgreementModel service
    ) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // get never hands out null.
        return Preconditions.checkNotNullFromProvides(module.provideAgreementViewModel(application, service));
    }
}
