/*
 * Builds ChainBanners from a BannersRepository and a StoresRepository. Each get() resolves both
 * providers, banners first, and hands the results to newInstance, which calls the ChainBanners
 * constructor, so every call yields a new ChainBanners.
 */
package dk.meldenia.coopplus.offers.domain.banner;

import dagger.internal.Factory;
import dk.meldenia.coopplus.stores.factory.StoresRepository;
import javax.inject.Provider;

public final class OfferRepositoryFactory implements Factory<ChainBanners> {
  private final Provider<BannersRepository> bannersRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  public OfferRepositoryFactory(Provider<BannersRepository> bannersRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    this.bannersRepositoryProvider = bannersRepositoryProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  @Override
  public ChainBanners get() {
    // If the banners provider throws, the stores provider is never called.
    return newInstance(bannersRepositoryProvider.get(), storesRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores both providers and resolves neither.
   */
  public static OfferRepositoryFactory create(
      Provider<BannersRepository> bannersRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    return new OfferRepositoryFactory(bannersRepositoryProvider, storesRepositoryProvider);
  }

  public static ChainBanners newInstance(BannersRepository bannersRepository,
      StoresRepository storesRepository) {
    return new ChainBanners(bannersRepository, storesRepository);
  }
}
