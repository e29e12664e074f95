/*
 * A Dagger factory that builds a DemoRegistrationViewModel from an application and a
 * DemoSignUpModel, each taken from its own Provider. get() hands off to create(), which reads both
 * providers and passes the results to the static newModel. Every call therefore builds a new view
 * model with the new operator rather than returning a cached one.
 */
package com.fenvetro.dxmarket.client.auth.model.demo;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DemoModelProvider implements Factory<DemoRegistrationViewModel> {
    private final Provider<DXMarketApplication> applicationProvider;
    private final Provider<DemoSignUpModel> signUpModelProvider;

    @Override
    public DemoRegistrationViewModel get() {
        return create();
    }

    public DemoModelProvider(Provider<DXMarketApplication> applicationProvider,
                             Provider<DemoSignUpModel> signUpModelProvider) {
        this.applicationProvider = applicationProvider;
        this.signUpModelProvider = signUpModelProvider;
    }

    /**
     * Both providers are asked on every call, so whether the application and sign-up model are
     * shared between view models depends on those providers.
     */
    public DemoRegistrationViewModel create() {
        return newModel(applicationProvider.get(), signUpModelProvider.get());
    }

    public static DemoModelProvider of(Provider<DXMarketApplication> applicationProvider, Provider<DemoSignUpModel> signUpModelProvider) {
        return new DemoModelProvider(applicationProvider, signUpModelProvider);
    }

    public static DemoRegistrationViewModel newModel(DXMarketApplication application, DemoSignUpModel signUpModel) {
        return new DemoRegistrationViewModel(application, signUpModel);
    }
}
