/*
 * Builds a new OffersRefreshUseCase on each get() call, resolving its single OffersRepository
 * provider once per call.
 */
package dk.meldenia.coopplus.offers.domain.usecases;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import javax.inject.Provider;

public final class OfferReminderFactory implements Factory<OffersRefreshUseCase> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  public OfferReminderFactory(Provider<OffersRepository> offersRepositoryProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
  }

  @Override
  public OffersRefreshUseCase get() {
    return newInstance(offersRepositoryProvider.get());
  }

  public static OfferReminderFactory create(
      Provider<OffersRepository> offersRepositoryProvider) {
    return new OfferReminderFactory(offersRepositoryProvider);
  }

  /**
   * Direct construction path for callers holding an OffersRepository; each call creates a new use
   * case.
   */
  public static OffersRefreshUseCase newInstance(OffersRepository offersRepository) {
    return new OffersRefreshUseCase(offersRepository);
  }
}
