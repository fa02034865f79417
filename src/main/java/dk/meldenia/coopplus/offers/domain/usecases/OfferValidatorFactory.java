/*
 * Builds OfferDetailLoader instances from an OffersRepository and a StoresRepository. Each get()
 * resolves both providers, offers first, and passes them to newInstance, which calls the
 * OfferDetailLoader constructor, so every call returns a new loader.
 */
package dk.meldenia.coopplus.offers.domain.usecases;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import dk.meldenia.coopplus.stores.factory.StoresRepository;
import javax.inject.Provider;

public final class OfferValidatorFactory implements Factory<OfferDetailLoader> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  public OfferValidatorFactory(Provider<OffersRepository> offersRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  @Override
  public OfferDetailLoader get() {
    // If the offers provider throws, the stores provider is never called.
    return newInstance(offersRepositoryProvider.get(), storesRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; it only stores the providers and resolves neither.
   */
  public static OfferValidatorFactory create(Provider<OffersRepository> offersRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    return new OfferValidatorFactory(offersRepositoryProvider, storesRepositoryProvider);
  }

  public static OfferDetailLoader newInstance(OffersRepository offersRepository,
      StoresRepository storesRepository) {
    return new OfferDetailLoader(offersRepository, storesRepository);
  }
}
