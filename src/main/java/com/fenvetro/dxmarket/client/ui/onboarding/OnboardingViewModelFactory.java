/*
 * Creates OnboardingViewModel instances from an OsmanApplication provider, not the
 * DXMarketApplication used by the order-editor factories; get() reads the provider each time and
 * passes the value to newInstance, which calls the constructor.
 */
package com.fenvetro.dxmarket.client.ui.onboarding;

import com.fenvetro.dxmobile.osmanli.OsmanApplication;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OnboardingViewModelFactory implements Factory<OnboardingViewModel> {
    private final Provider<OsmanApplication> applicationProvider;

    public OnboardingViewModelFactory(Provider<OsmanApplication> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public OnboardingViewModel get() {
        return newInstance(applicationProvider.get());
    }

    public static OnboardingViewModelFactory create(Provider<OsmanApplication> applicationProvider) {
        return new OnboardingViewModelFactory(applicationProvider);
    }

    /**
     * Lets a caller supply the application directly, with no provider involved.
     */
    public static OnboardingViewModel newInstance(OsmanApplication application) {
        return new OnboardingViewModel(application);
    }
}
