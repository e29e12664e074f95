/*
 * Dagger factory that builds the login screen model from three providers. Each get() asks every
 * provider again and constructs a new screen model. Whether the application, the login model and
 * the message events are shared between screen models therefore depends only on the providers
 * passed in. The static create does the same as the constructor.
 */
package unnamed;

import com.fenvetro.dxmobile.osmanli.OsmanApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new login screen view model on every get(), from the application, the login model and
 * the message events.
 */
public final class OsmanLoginViewModelFactory implements Factory<OsmanLoginScreenViewModel> {

    /**
     * Held as providers, not values, so nothing is resolved until get() runs.
     */
    private final Provider<OsmanApplication> applicationProvider;
    private final Provider<OsmanLoginViewModel> loginModelProvider;
    private final Provider<MessageEvents> messagesProvider;

    public OsmanLoginViewModelFactory(Provider<OsmanApplication> applicationProvider,
                                      Provider<OsmanLoginViewModel> loginModelProvider,
                                      Provider<MessageEvents> messagesProvider) {
        this.applicationProvider = applicationProvider;
        this.loginModelProvider = loginModelProvider;
        this.messagesProvider = messagesProvider;
    }

    @Override
    public OsmanLoginScreenViewModel get() {
        return new OsmanLoginScreenViewModel(applicationProvider.get(), loginModelProvider.get(), messagesProvider.get());
    }

    public static OsmanLoginViewModelFactory create(Provider<OsmanApplication> applicationProvider,
                                                    Provider<OsmanLoginViewModel> loginModelProvider,
                                                    Provider<MessageEvents> messagesProvider) {
        return new OsmanLoginViewModelFactory(applicationProvider, loginModelProvider, messagesProvider);
    }
}
