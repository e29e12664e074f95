package unnamed;

import com.fenvetro.dxmobile.osmanli.OsmanApplication;

/**
 * Factory class for creating OsmanLoginViewModel instances
 */
public final class OrderRepositoryFactory implements cwi<OsmanLoginViewModel> {
    private final ViewModelModule module;
    private final cwl<OsmanApplication> application;
    private final cwl<AgreementModel> service;

    @Override
    public Object b() {
        return provide();
    }

    /**
     * Constructor for OrderRepositoryFactory
     */
    public OrderRepositoryFactory(
            ViewModelModule module,
            cwl<OsmanApplication> application,
            cwl<AgreementModel> service
    ) {
        // All three holders are stored unresolved; they are read only when provide() runs.
        this.module = module;
        this.application = application;
        this.service = service;
    }

    /**
     * Provides an instance of OsmanLoginViewModel
     */
    public OsmanLoginViewModel provide() {
        // Despite the class name, this yields a login view model; the application and the
        // agreement model are both read on each call.
        return provideLoginViewModel(
                this.module,
                this.application.b(),
                this.service.b()
        );
    }

    /**
     * Creates a new OrderRepositoryFactory instance
     */
    public static OrderRepositoryFactory create(
            ViewModelModule module,
            cwl<OsmanApplication> application,
            cwl<AgreementModel> service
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
        // The module's agreement view model method receives the application and the agreement
        // model in that order.
        return cwk.b(module.provideAgreementViewModel(application, service));
    }
}
