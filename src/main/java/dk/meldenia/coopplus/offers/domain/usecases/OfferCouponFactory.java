/*
 * Builds a new RefreshOffersUseCase on each get() call, resolving its single OffersRepository
 * provider once per call.
 */
package dk.meldenia.coopplus.offers.domain.usecases;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import javax.inject.Provider;

public final class OfferCouponFactory implements Factory<RefreshOffersUseCase> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  public OfferCouponFactory(Provider<OffersRepository> offersRepositoryProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
  }

  @Override
  public RefreshOffersUseCase get() {
    return newInstance(offersRepositoryProvider.get());
  }

  public static OfferCouponFactory create(
      Provider<OffersRepository> offersRepositoryProvider) {
    return new OfferCouponFactory(offersRepositoryProvider);
  }

  /**
   * Direct construction path for callers holding an OffersRepository; each call creates a new use
   * case.
   */
  public static RefreshOffersUseCase newInstance(OffersRepository offersRepository) {
    return new RefreshOffersUseCase(offersRepository);
  }
}
