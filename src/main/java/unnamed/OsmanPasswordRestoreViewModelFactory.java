/*
 * Dagger factory for the password restore model: each get() asks the provider for the application
 * again and wraps it in a new RestoreViewModel, so no model is kept between calls.
 */
package unnamed;

import com.fenvetro.dxmobile.osmanli.OsmanApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new password restore view model on every get().
 */
public final class OsmanPasswordRestoreViewModelFactory implements Factory<RestoreViewModel> {

    private final Provider<OsmanApplication> applicationProvider;

    public OsmanPasswordRestoreViewModelFactory(Provider<OsmanApplication> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public RestoreViewModel get() {
        return new RestoreViewModel(applicationProvider.get());
    }

    public static OsmanPasswordRestoreViewModelFactory create(Provider<OsmanApplication> applicationProvider) {
        return new OsmanPasswordRestoreViewModelFactory(applicationProvider);
    }
}
