/*
 * Builds StoreOffersZipper instances from an OffersRepository and a StoresRepository. Each get()
 * resolves both providers, offers first, and hands them to newInstance, which calls the
 * StoreOffersZipper constructor, so every call returns a new zipper.
 */
package dk.meldenia.coopplus.offers.domain.usecases;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import dk.meldenia.coopplus.stores.factory.StoresRepository;
import javax.inject.Provider;

public final class OfferSearchFactory implements Factory<StoreOffersZipper> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  public OfferSearchFactory(Provider<OffersRepository> offersRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  @Override
  public StoreOffersZipper get() {
    // If the offers provider throws, the stores provider is never called.
    return newInstance(offersRepositoryProvider.get(), storesRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the providers and resolves neither.
   */
  public static OfferSearchFactory create(Provider<OffersRepository> offersRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    return new OfferSearchFactory(offersRepositoryProvider, storesRepositoryProvider);
  }

  public static StoreOffersZipper newInstance(OffersRepository offersRepository,
      StoresRepository storesRepository) {
    return new StoreOffersZipper(offersRepository, storesRepository);
  }
}
