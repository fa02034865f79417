/*
 * Builds OfferDetailsUseCase instances from an OffersRepository and a StoresRepository. Each get()
 * resolves both providers, offers first, and hands them to newInstance, which calls the
 * OfferDetailsUseCase constructor, so a new use case comes back on every call.
 */
package dk.meldenia.coopplus.offers.domain.usecases;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import dk.meldenia.coopplus.stores.factory.StoresRepository;
import javax.inject.Provider;

public final class OrderSyncFactory implements Factory<OfferDetailsUseCase> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  public OrderSyncFactory(Provider<OffersRepository> offersRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  @Override
  public OfferDetailsUseCase get() {
    // If the offers provider throws, the stores provider is never called.
    return newInstance(offersRepositoryProvider.get(), storesRepositoryProvider.get());
  }

  public static OrderSyncFactory create(Provider<OffersRepository> offersRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    return new OrderSyncFactory(offersRepositoryProvider, storesRepositoryProvider);
  }

  /**
   * Builds the use case directly from repositories already in hand, bypassing both providers.
   */
  public static OfferDetailsUseCase newInstance(OffersRepository offersRepository,
      StoresRepository storesRepository) {
    return new OfferDetailsUseCase(offersRepository, storesRepository);
  }
}
