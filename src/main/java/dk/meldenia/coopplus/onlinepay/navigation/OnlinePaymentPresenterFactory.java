/*
 * Builds OnlinePayNavigationViewModel from a NavDirectionsSource and an OnlinePaySession. get()
 * resolves both providers and delegates to newInstance(), so all construction goes through one
 * place; create() and the constructor only keep the providers.
 */
package dk.meldenia.coopplus.onlinepay.navigation;

import dk.meldenia.coopplus.onlinepay.NavDirectionsSource;
import dk.meldenia.coopplus.onlinepay.data.OnlinePaySession;

public final class OnlinePaymentPresenterFactory implements dagger.internal.Factory<OnlinePayNavigationViewModel> {
  @Override
  public OnlinePayNavigationViewModel get() {
    // The providers are resolved on every call and passed in constructor order: the repository
    // provider's value first, then the store's.
    return newInstance(repositoryProvider.get(), storeProvider.get());
  }

  public static OnlinePaymentPresenterFactory create(
      javax.inject.Provider<NavDirectionsSource> repository,
      javax.inject.Provider<OnlinePaySession> store) {
    return new OnlinePaymentPresenterFactory(repository, store);
  }

  public static OnlinePayNavigationViewModel newInstance(NavDirectionsSource repository,
      OnlinePaySession store) {
    return new OnlinePayNavigationViewModel(repository, store);
  }

  private final javax.inject.Provider<NavDirectionsSource> repositoryProvider;

  private final javax.inject.Provider<OnlinePaySession> storeProvider;

  public OnlinePaymentPresenterFactory(
      javax.inject.Provider<NavDirectionsSource> repository,
      javax.inject.Provider<OnlinePaySession> store) {
    this.repositoryProvider = repository;
    this.storeProvider = store;
  }
}
