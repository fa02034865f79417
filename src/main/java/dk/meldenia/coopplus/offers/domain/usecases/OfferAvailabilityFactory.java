/*
 * Builds a new RefreshStoreOffersUseCase on each get() call, resolving its single OffersRepository
 * provider once per call.
 */
package dk.meldenia.coopplus.offers.domain.usecases;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import javax.inject.Provider;

public final class OfferAvailabilityFactory implements Factory<RefreshStoreOffersUseCase> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  public OfferAvailabilityFactory(Provider<OffersRepository> offersRepositoryProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
  }

  @Override
  public RefreshStoreOffersUseCase get() {
    return newInstance(offersRepositoryProvider.get());
  }

  public static OfferAvailabilityFactory create(
      Provider<OffersRepository> offersRepositoryProvider) {
    return new OfferAvailabilityFactory(offersRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold an OffersRepository; no provider is
   * involved.
   */
  public static RefreshStoreOffersUseCase newInstance(OffersRepository offersRepository) {
    return new RefreshStoreOffersUseCase(offersRepository);
  }
}
