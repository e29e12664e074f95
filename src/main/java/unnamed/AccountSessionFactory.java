/*
 * Dagger factory that builds a MoneyTransfersNotificationViewModel. On each call, get() asks both
 * injected providers for an application and a MessageEvents and passes them to the static
 * provideInstance, which constructs a new view model. create() is the static entry point that
 * wraps the two providers.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.fenvetro.dxmarket.client.DXMarketApplication;

public final class AccountSessionFactory implements Factory<MoneyTransfersNotificationViewModel> {
  private final Provider<DXMarketApplication> applicationProvider;

  private final Provider<MessageEvents> dataStoreProvider;

  public AccountSessionFactory(Provider<DXMarketApplication> applicationProvider,
      Provider<MessageEvents> dataStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public MoneyTransfersNotificationViewModel get() {
    // Both providers are queried again on every call, so nothing is cached here.
    return provideInstance(applicationProvider.get(), dataStoreProvider.get());
  }

  public static MoneyTransfersNotificationViewModel provideInstance(
      DXMarketApplication application, MessageEvents dataStore) {
    return new MoneyTransfersNotificationViewModel(application, dataStore);
  }

  public static AccountSessionFactory create(Provider<DXMarketApplication> applicationProvider,
      Provider<MessageEvents> dataStoreProvider) {
    return new AccountSessionFactory(applicationProvider, dataStoreProvider);
  }
}
