/*
 * Builds OfferActivator instances from an OffersRepository and a RemoteLog provider. Each get()
 * resolves only the repository and passes the RemoteLog provider itself through newInstance into
 * the OfferActivator constructor, so when and how often the log is obtained is left to
 * OfferActivator.
 */
package dk.meldenia.coopplus.offers.domain.usecases;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.logging.RemoteLog;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import javax.inject.Provider;

public final class BasketCheckoutFactory implements Factory<OfferActivator> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<RemoteLog> remoteLogProvider;

  public BasketCheckoutFactory(Provider<OffersRepository> offersRepositoryProvider,
      Provider<RemoteLog> remoteLogProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.remoteLogProvider = remoteLogProvider;
  }

  @Override
  public OfferActivator get() {
    // The RemoteLog provider is handed on as is, not resolved here.
    return newInstance(offersRepositoryProvider.get(), remoteLogProvider);
  }

  public static BasketCheckoutFactory create(Provider<OffersRepository> offersRepositoryProvider,
      Provider<RemoteLog> remoteLogProvider) {
    return new BasketCheckoutFactory(offersRepositoryProvider, remoteLogProvider);
  }

  /**
   * Takes a Provider rather than a RemoteLog, so direct callers must supply the log wrapped in a
   * provider.
   */
  public static OfferActivator newInstance(OffersRepository offersRepository,
      Provider<RemoteLog> remoteLogProvider) {
    return new OfferActivator(offersRepository, remoteLogProvider);
  }
}
