/*
 * Builds MemberOfferById instances from an OffersRepository and a StoresRepository. Each get()
 * resolves both providers, offers first, and hands them to newInstance, which calls the
 * MemberOfferById constructor, so every call yields a new instance.
 */
package dk.meldenia.coopplus.offers.domain.usecases;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import dk.meldenia.coopplus.stores.factory.StoresRepository;
import javax.inject.Provider;

public final class OfferHistoryFactory implements Factory<MemberOfferById> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  public OfferHistoryFactory(Provider<OffersRepository> offersRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  @Override
  public MemberOfferById get() {
    // If the offers provider throws, the stores provider is never called.
    return newInstance(offersRepositoryProvider.get(), storesRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores both providers and resolves neither.
   */
  public static OfferHistoryFactory create(
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    return new OfferHistoryFactory(offersRepositoryProvider, storesRepositoryProvider);
  }

  public static MemberOfferById newInstance(OffersRepository offersRepository,
      StoresRepository storesRepository) {
    return new MemberOfferById(offersRepository, storesRepository);
  }
}
