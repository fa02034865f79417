/*
 * Dagger factory that builds a new StampCardOffersToggle on every get call. It takes a
 * StampCardRepository from its provider at call time.
 */
package dk.meldenia.coopplus.offers.domain.providers;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.domain.StampCardRepository;
import javax.inject.Provider;

public final class OfferSummaryProvider implements Factory<StampCardOffersToggle> {
  private final Provider<StampCardRepository> stampCardRepositoryProvider;

  public OfferSummaryProvider(Provider<StampCardRepository> stampCardRepositoryProvider) {
    this.stampCardRepositoryProvider = stampCardRepositoryProvider;
  }

  public static OfferSummaryProvider create(
      Provider<StampCardRepository> stampCardRepositoryProvider) {
    return new OfferSummaryProvider(stampCardRepositoryProvider);
  }

  public static StampCardOffersToggle newInstance(StampCardRepository stampCardRepository) {
    return new StampCardOffersToggle(stampCardRepository);
  }

  @Override
  public StampCardOffersToggle get() {
    // Nothing is cached, so each call yields a distinct toggle instance.
    return newInstance(stampCardRepositoryProvider.get());
  }
}
