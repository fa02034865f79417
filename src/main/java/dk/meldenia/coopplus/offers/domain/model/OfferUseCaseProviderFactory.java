/*
 * Builds a new InfoCardsRefresher on each get() call from the InfoCardsRepository its only
 * provider returns.
 */
package dk.meldenia.coopplus.offers.domain.model;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfferUseCaseProviderFactory implements Factory<InfoCardsRefresher> {
  private final Provider<InfoCardsRepository> infoCardsRepositoryProvider;

  public OfferUseCaseProviderFactory(Provider<InfoCardsRepository> infoCardsRepositoryProvider) {
    this.infoCardsRepositoryProvider = infoCardsRepositoryProvider;
  }

  @Override
  public InfoCardsRefresher get() {
    return newInstance(infoCardsRepositoryProvider.get());
  }

  public static OfferUseCaseProviderFactory create(
      Provider<InfoCardsRepository> infoCardsRepositoryProvider) {
    return new OfferUseCaseProviderFactory(infoCardsRepositoryProvider);
  }

  /**
   * Skips provider resolution for callers that already have an InfoCardsRepository; each call
   * constructs a new refresher.
   */
  public static InfoCardsRefresher newInstance(InfoCardsRepository infoCardsRepository) {
    return new InfoCardsRefresher(infoCardsRepository);
  }
}
