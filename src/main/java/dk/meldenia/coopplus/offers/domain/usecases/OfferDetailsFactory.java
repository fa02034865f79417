/*
 * Builds OfferItemMatcher instances from an OffersRepository and a StoresRepository. Each get()
 * resolves both providers, offers first, and hands them to newInstance, which calls the
 * OfferItemMatcher constructor, so every call yields a new matcher.
 */
package dk.meldenia.coopplus.offers.domain.usecases;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import dk.meldenia.coopplus.stores.factory.StoresRepository;
import javax.inject.Provider;

public final class OfferDetailsFactory implements Factory<OfferItemMatcher> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  public OfferDetailsFactory(Provider<OffersRepository> offersRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  @Override
  public OfferItemMatcher get() {
    // If the offers provider throws, the stores provider is never called.
    return newInstance(offersRepositoryProvider.get(), storesRepositoryProvider.get());
  }

  /**
   * Only stores the two providers; nothing is resolved until get().
   */
  public static OfferDetailsFactory create(Provider<OffersRepository> offersRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    return new OfferDetailsFactory(offersRepositoryProvider, storesRepositoryProvider);
  }

  public static OfferItemMatcher newInstance(OffersRepository offersRepository,
      StoresRepository storesRepository) {
    return new OfferItemMatcher(offersRepository, storesRepository);
  }
}
