/*
 * Dagger factory that builds a new ActivateStampCardOffer on every get call. It takes the
 * StampCardRepository from its provider at that moment, not at construction.
 */
package dk.meldenia.coopplus.offers.domain.providers;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.domain.StampCardRepository;
import javax.inject.Provider;

public final class AcceptedOfferProvider implements Factory<ActivateStampCardOffer> {
  private final Provider<StampCardRepository> stampCardRepositoryProvider;

  public AcceptedOfferProvider(Provider<StampCardRepository> stampCardRepositoryProvider) {
    this.stampCardRepositoryProvider = stampCardRepositoryProvider;
  }

  public static AcceptedOfferProvider create(
      Provider<StampCardRepository> stampCardRepositoryProvider) {
    return new AcceptedOfferProvider(stampCardRepositoryProvider);
  }

  /**
   * Builds the use case directly from a repository the caller already holds, with no provider
   * involved.
   */
  public static ActivateStampCardOffer newInstance(StampCardRepository stampCardRepository) {
    return new ActivateStampCardOffer(stampCardRepository);
  }

  @Override
  public ActivateStampCardOffer get() {
    return newInstance(stampCardRepositoryProvider.get());
  }
}
