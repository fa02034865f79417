/*
 * Builds a new EpaperOffersStreamUseCase on each get() call from the OffersRepository its only
 * provider returns at that moment.
 */
package dk.meldenia.coopplus.offers.domain.usecases;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import javax.inject.Provider;

public final class OfferDeliveryFactory implements Factory<EpaperOffersStreamUseCase> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  public OfferDeliveryFactory(Provider<OffersRepository> offersRepositoryProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
  }

  @Override
  public EpaperOffersStreamUseCase get() {
    return newInstance(offersRepositoryProvider.get());
  }

  public static OfferDeliveryFactory create(
      Provider<OffersRepository> offersRepositoryProvider) {
    return new OfferDeliveryFactory(offersRepositoryProvider);
  }

  /**
   * Skips the provider for callers that already have an OffersRepository; each call constructs a
   * new use case.
   */
  public static EpaperOffersStreamUseCase newInstance(OffersRepository offersRepository) {
    return new EpaperOffersStreamUseCase(offersRepository);
  }
}
