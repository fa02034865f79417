/*
 * Serves dagger with OfferAppLinkHandler objects, each wired to an AppDirections, a FeatureToggles
 * and an OffersRepository. The three are kept as providers and resolved only inside get, which
 * passes them to newInstance in the same order the handler's constructor takes them.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.offers.domain.OffersRepository;

public final class OfferProvider implements dagger.internal.Factory<OfferAppLinkHandler> {
  private final javax.inject.Provider<AppDirections> appDirectionsProvider;

  private final javax.inject.Provider<FeatureToggles> featureTogglesProvider;

  private final javax.inject.Provider<OffersRepository> offersRepositoryProvider;

  public OfferProvider(javax.inject.Provider<AppDirections> appDirectionsProvider,
      javax.inject.Provider<FeatureToggles> featureTogglesProvider,
      javax.inject.Provider<OffersRepository> offersRepositoryProvider) {
    this.appDirectionsProvider = appDirectionsProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
  }

  public static OfferProvider create(javax.inject.Provider<AppDirections> appDirectionsProvider,
      javax.inject.Provider<FeatureToggles> featureTogglesProvider,
      javax.inject.Provider<OffersRepository> offersRepositoryProvider) {
    return new OfferProvider(appDirectionsProvider, featureTogglesProvider, offersRepositoryProvider);
  }

  /**
   * Static builder for callers holding the three dependencies directly; argument order is
   * AppDirections, FeatureToggles, OffersRepository.
   */
  public static OfferAppLinkHandler newInstance(AppDirections appDirections,
      FeatureToggles featureToggles, OffersRepository offersRepository) {
    return new OfferAppLinkHandler(appDirections, featureToggles, offersRepository);
  }

  @Override
  public OfferAppLinkHandler get() {
    // Each call asks all three providers afresh and returns a new handler; the factory holds no
    // handler itself.
    return newInstance(appDirectionsProvider.get(), featureTogglesProvider.get(), offersRepositoryProvider.get());
  }
}
