/*
 * Supplies OsmanDemoLoginViewModel instances for Dagger from providers of the application, the
 * demo sign-up model and the agreement model. The providers are stored at construction, and
 * nothing is resolved until get() is called. Each get() asks all three providers again and builds
 * a fresh view model, so this class caches nothing. Whether the inputs are shared depends on what
 * the providers return. create is a static shortcut for the constructor.
 */
package unnamed;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.auth.model.demo.DemoSignUpModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new demo login view model on every get(), from the application, the demo sign-up model
 * and the agreement model.
 */
public final class OsmanDemoLoginViewModelFactory implements Factory<OsmanDemoLoginViewModel> {

    private final Provider<DXMarketApplication> applicationProvider;
    private final Provider<DemoSignUpModel> demoModelProvider;
    private final Provider<AgreementModel> agreementModelProvider;

    public OsmanDemoLoginViewModelFactory(Provider<DXMarketApplication> applicationProvider,
                                          Provider<DemoSignUpModel> demoModelProvider,
                                          Provider<AgreementModel> agreementModelProvider) {
        this.applicationProvider = applicationProvider;
        this.demoModelProvider = demoModelProvider;
        this.agreementModelProvider = agreementModelProvider;
    }

    @Override
    public OsmanDemoLoginViewModel get() {
        // The providers are called in argument order (application, demo model, agreement model),
        // matching the view model's constructor parameters.
        return new OsmanDemoLoginViewModel(applicationProvider.get(), demoModelProvider.get(), agreementModelProvider.get());
    }

    public static OsmanDemoLoginViewModelFactory create(Provider<DXMarketApplication> applicationProvider,
                                                        Provider<DemoSignUpModel> demoModelProvider,
                                                        Provider<AgreementModel> agreementModelProvider) {
        return new OsmanDemoLoginViewModelFactory(applicationProvider, demoModelProvider, agreementModelProvider);
    }
}
