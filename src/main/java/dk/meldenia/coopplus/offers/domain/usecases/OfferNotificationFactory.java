/*
 * Builds a new PersonalOffersRefresh on each get() call from the OffersRepository its only
 * provider returns at that moment.
 */
package dk.meldenia.coopplus.offers.domain.usecases;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import javax.inject.Provider;

public final class OfferNotificationFactory implements Factory<PersonalOffersRefresh> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  public OfferNotificationFactory(Provider<OffersRepository> offersRepositoryProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
  }

  @Override
  public PersonalOffersRefresh get() {
    return newInstance(offersRepositoryProvider.get());
  }

  public static OfferNotificationFactory create(
      Provider<OffersRepository> offersRepositoryProvider) {
    return new OfferNotificationFactory(offersRepositoryProvider);
  }

  /**
   * Direct construction path for callers holding an OffersRepository; each call constructs a new
   * PersonalOffersRefresh.
   */
  public static PersonalOffersRefresh newInstance(OffersRepository offersRepository) {
    return new PersonalOffersRefresh(offersRepository);
  }
}
