/*
 * Dagger factory that builds a new OsmMyAccountViewModel on every get call, asking the provider
 * for the application each time. No instance is cached, and the static createInstance does the
 * same construction without a provider.
 */
package com.fenvetro.dxmarket.client.ui.account.my;

import com.fenvetro.dxmobile.osmanli.OsmanApplication;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MyAccountFactory implements Factory<OsmMyAccountViewModel> {

    private final Provider<OsmanApplication> applicationProvider;

    public MyAccountFactory(Provider<OsmanApplication> provider) {
        applicationProvider = provider;
    }

    @Override
    public OsmMyAccountViewModel get() {
        return provideInstance();
    }

    public OsmMyAccountViewModel provideInstance() {
        return createInstance(applicationProvider.get());
    }

    public static MyAccountFactory create(Provider<OsmanApplication> provider) {
        return new MyAccountFactory(provider);
    }

    public static OsmMyAccountViewModel createInstance(OsmanApplication application) {
        return new OsmMyAccountViewModel(application);
    }
}
