/*
 * Builds a new BannerFacade on each get() call from whatever BannersRepository the single provider
 * returns at that moment.
 */
package dk.meldenia.coopplus.offers.domain.banner;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfferServiceFactory implements Factory<BannerFacade> {
  private final Provider<BannersRepository> bannersRepositoryProvider;

  public OfferServiceFactory(Provider<BannersRepository> bannersRepositoryProvider) {
    this.bannersRepositoryProvider = bannersRepositoryProvider;
  }

  @Override
  public BannerFacade get() {
    return newInstance(bannersRepositoryProvider.get());
  }

  public static OfferServiceFactory create(
      Provider<BannersRepository> bannersRepositoryProvider) {
    return new OfferServiceFactory(bannersRepositoryProvider);
  }

  /**
   * Bypasses the provider, for callers that already hold a BannersRepository.
   */
  public static BannerFacade newInstance(BannersRepository bannersRepository) {
    return new BannerFacade(bannersRepository);
  }
}
