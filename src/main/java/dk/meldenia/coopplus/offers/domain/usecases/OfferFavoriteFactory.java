/*
 * Builds a new OffersRefresh on each get() call from the OffersRepository its single provider
 * returns.
 */
package dk.meldenia.coopplus.offers.domain.usecases;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import javax.inject.Provider;

public final class OfferFavoriteFactory implements Factory<OffersRefresh> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  public OfferFavoriteFactory(Provider<OffersRepository> offersRepositoryProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
  }

  @Override
  public OffersRefresh get() {
    return newInstance(offersRepositoryProvider.get());
  }

  public static OfferFavoriteFactory create(
      Provider<OffersRepository> offersRepositoryProvider) {
    return new OfferFavoriteFactory(offersRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold an OffersRepository; no provider is
   * consulted.
   */
  public static OffersRefresh newInstance(OffersRepository offersRepository) {
    return new OffersRefresh(offersRepository);
  }
}
