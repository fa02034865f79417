/*
 * Dagger factory that builds a new StampCardCount on every get call. It takes a
 * StampCardRepository from its provider at call time.
 */
package dk.meldenia.coopplus.offers.domain.providers;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.domain.StampCardRepository;
import javax.inject.Provider;

public final class PendingOfferProvider implements Factory<StampCardCount> {
  private final Provider<StampCardRepository> stampCardRepositoryProvider;

  public PendingOfferProvider(Provider<StampCardRepository> stampCardRepositoryProvider) {
    this.stampCardRepositoryProvider = stampCardRepositoryProvider;
  }

  public static PendingOfferProvider create(
      Provider<StampCardRepository> stampCardRepositoryProvider) {
    return new PendingOfferProvider(stampCardRepositoryProvider);
  }

  public static StampCardCount newInstance(StampCardRepository stampCardRepository) {
    return new StampCardCount(stampCardRepository);
  }

  @Override
  public StampCardCount get() {
    // Nothing is cached, so each call yields a distinct instance.
    return newInstance(stampCardRepositoryProvider.get());
  }
}
