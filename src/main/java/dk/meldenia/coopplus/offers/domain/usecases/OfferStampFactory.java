/*
 * Builds CombinedOffersUseCase instances from an OffersRepository and a StoresRepository. Each
 * get() resolves both providers, offers first, and passes them to newInstance, which calls the
 * CombinedOffersUseCase constructor, so every call yields a new use case.
 */
package dk.meldenia.coopplus.offers.domain.usecases;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import dk.meldenia.coopplus.stores.factory.StoresRepository;
import javax.inject.Provider;

public final class OfferStampFactory implements Factory<CombinedOffersUseCase> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  public OfferStampFactory(Provider<OffersRepository> offersRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  @Override
  public CombinedOffersUseCase get() {
    // If the offers provider throws, the stores provider is never called.
    return newInstance(offersRepositoryProvider.get(), storesRepositoryProvider.get());
  }

  public static OfferStampFactory create(Provider<OffersRepository> offersRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    return new OfferStampFactory(offersRepositoryProvider, storesRepositoryProvider);
  }

  /**
   * Builds the use case directly from repositories already in hand; offers come first, then
   * stores, as the constructor expects.
   */
  public static CombinedOffersUseCase newInstance(OffersRepository offersRepository,
      StoresRepository storesRepository) {
    return new CombinedOffersUseCase(offersRepository, storesRepository);
  }
}
