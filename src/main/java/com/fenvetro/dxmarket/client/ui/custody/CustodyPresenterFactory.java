/*
 * Dagger-style factory that creates an InstrumentCustodyPeriodViewModel from the application. The
 * static provide method does the construction, so it can also be called without a factory
 * instance.
 */
package com.fenvetro.dxmarket.client.ui.custody;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CustodyPresenterFactory implements Factory<InstrumentCustodyPeriodViewModel> {
    private final Provider<DXMarketApplication> applicationProvider;

    public CustodyPresenterFactory(Provider<DXMarketApplication> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public InstrumentCustodyPeriodViewModel get() {
        // Reads the application from the provider and builds a new view model on every call, so
        // instances are never shared between callers.
        return provide(applicationProvider.get());
    }

    public static CustodyPresenterFactory create(Provider<DXMarketApplication> applicationProvider) {
        return new CustodyPresenterFactory(applicationProvider);
    }

    public static InstrumentCustodyPeriodViewModel provide(DXMarketApplication application) {
        return new InstrumentCustodyPeriodViewModel(application);
    }
}
