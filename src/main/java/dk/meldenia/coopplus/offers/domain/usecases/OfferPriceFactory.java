/*
 * Builds a new PrintOfferLoader on each get() call from the OffersRepository its single provider
 * returns.
 */
package dk.meldenia.coopplus.offers.domain.usecases;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import javax.inject.Provider;

public final class OfferPriceFactory implements Factory<PrintOfferLoader> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  public OfferPriceFactory(Provider<OffersRepository> offersRepositoryProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
  }

  @Override
  public PrintOfferLoader get() {
    return newInstance(offersRepositoryProvider.get());
  }

  public static OfferPriceFactory create(
      Provider<OffersRepository> offersRepositoryProvider) {
    return new OfferPriceFactory(offersRepositoryProvider);
  }

  /**
   * Lets callers that already hold an OffersRepository build a loader without going through a
   * provider.
   */
  public static PrintOfferLoader newInstance(OffersRepository offersRepository) {
    return new PrintOfferLoader(offersRepository);
  }
}
