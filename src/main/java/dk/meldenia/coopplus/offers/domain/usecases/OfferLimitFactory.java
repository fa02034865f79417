/*
 * Builds a new LoadOffersUseCase on each get() call, resolving its single OffersRepository
 * provider once per call.
 */
package dk.meldenia.coopplus.offers.domain.usecases;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import javax.inject.Provider;

public final class OfferLimitFactory implements Factory<LoadOffersUseCase> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  public OfferLimitFactory(Provider<OffersRepository> offersRepositoryProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
  }

  @Override
  public LoadOffersUseCase get() {
    return newInstance(offersRepositoryProvider.get());
  }

  public static OfferLimitFactory create(
      Provider<OffersRepository> offersRepositoryProvider) {
    return new OfferLimitFactory(offersRepositoryProvider);
  }

  /**
   * Skips the provider for callers that already hold an OffersRepository; each call creates a new
   * use case.
   */
  public static LoadOffersUseCase newInstance(OffersRepository offersRepository) {
    return new LoadOffersUseCase(offersRepository);
  }
}
