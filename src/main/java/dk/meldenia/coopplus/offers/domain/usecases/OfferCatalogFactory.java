/*
 * Builds a new OffersCount on each get() call from the OffersRepository its only provider returns.
 */
package dk.meldenia.coopplus.offers.domain.usecases;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import javax.inject.Provider;

public final class OfferCatalogFactory implements Factory<OffersCount> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  public OfferCatalogFactory(Provider<OffersRepository> offersRepositoryProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
  }

  @Override
  public OffersCount get() {
    return newInstance(offersRepositoryProvider.get());
  }

  public static OfferCatalogFactory create(
      Provider<OffersRepository> offersRepositoryProvider) {
    return new OfferCatalogFactory(offersRepositoryProvider);
  }

  /**
   * Lets callers that already hold an OffersRepository build an OffersCount without going through
   * a provider.
   */
  public static OffersCount newInstance(OffersRepository offersRepository) {
    return new OffersCount(offersRepository);
  }
}
