/*
 * Builds OfferListLoader instances from an OffersRepository and a StoresRepository. Each get()
 * resolves both providers, offers first, and hands them to newInstance, which calls the
 * OfferListLoader constructor, so a new loader comes back on every call.
 */
package dk.meldenia.coopplus.offers.domain.usecases;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import dk.meldenia.coopplus.stores.factory.StoresRepository;
import javax.inject.Provider;

public final class OfferSyncFactory implements Factory<OfferListLoader> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  public OfferSyncFactory(Provider<OffersRepository> offersRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  @Override
  public OfferListLoader get() {
    // If the offers provider throws, the stores provider is never called.
    return newInstance(offersRepositoryProvider.get(), storesRepositoryProvider.get());
  }

  /**
   * Only stores the two providers; nothing is resolved until get().
   */
  public static OfferSyncFactory create(Provider<OffersRepository> offersRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    return new OfferSyncFactory(offersRepositoryProvider, storesRepositoryProvider);
  }

  public static OfferListLoader newInstance(OffersRepository offersRepository,
      StoresRepository storesRepository) {
    return new OfferListLoader(offersRepository, storesRepository);
  }
}
