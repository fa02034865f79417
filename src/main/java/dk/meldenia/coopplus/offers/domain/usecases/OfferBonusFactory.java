/*
 * Builds StoreOffersUseCase instances from an OffersRepository and a StoresRepository. Each get()
 * resolves both providers, offers first, and passes them to newInstance, which calls the
 * StoreOffersUseCase constructor, so every call returns a new use case.
 */
package dk.meldenia.coopplus.offers.domain.usecases;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import dk.meldenia.coopplus.stores.factory.StoresRepository;
import javax.inject.Provider;

public final class OfferBonusFactory implements Factory<StoreOffersUseCase> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  public OfferBonusFactory(Provider<OffersRepository> offersRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  @Override
  public StoreOffersUseCase get() {
    // If the offers provider throws, the stores provider is never called.
    return newInstance(offersRepositoryProvider.get(), storesRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the providers and resolves neither.
   */
  public static OfferBonusFactory create(Provider<OffersRepository> offersRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    return new OfferBonusFactory(offersRepositoryProvider, storesRepositoryProvider);
  }

  public static StoreOffersUseCase newInstance(OffersRepository offersRepository,
      StoresRepository storesRepository) {
    return new StoreOffersUseCase(offersRepository, storesRepository);
  }
}
