/*
 * Builds a new SortedLocalOffers on each get() call from the OffersRepository its only provider
 * returns at that moment.
 */
package dk.meldenia.coopplus.offers.domain.usecases;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import javax.inject.Provider;

public final class OfferTermsFactory implements Factory<SortedLocalOffers> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  public OfferTermsFactory(Provider<OffersRepository> offersRepositoryProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
  }

  @Override
  public SortedLocalOffers get() {
    return newInstance(offersRepositoryProvider.get());
  }

  public static OfferTermsFactory create(
      Provider<OffersRepository> offersRepositoryProvider) {
    return new OfferTermsFactory(offersRepositoryProvider);
  }

  /**
   * Skips the provider for callers that already hold an OffersRepository; each call constructs a
   * new instance.
   */
  public static SortedLocalOffers newInstance(OffersRepository offersRepository) {
    return new SortedLocalOffers(offersRepository);
  }
}
