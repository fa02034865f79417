package dk.meldenia.coopplus.core.navigation.handlers2;

import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.offers.domain.OffersRepository;

/**
 * Builds an OfferAppLinkHandler from directions, feature toggles and an offers repository.
 */
public final class OfferProvider implements h.b.d<OfferAppLinkHandler> {
  private final k.a.a<AppDirections> appDirectionsProvider;

  private final k.a.a<FeatureToggles> featureTogglesProvider;

  private final k.a.a<OffersRepository> offersRepositoryProvider;

  public OfferProvider(k.a.a<AppDirections> appDirectionsProvider,
      k.a.a<FeatureToggles> featureTogglesProvider,
      k.a.a<OffersRepository> offersRepositoryProvider) {
    this.appDirectionsProvider = appDirectionsProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
  }

  public static OfferProvider create(k.a.a<AppDirections> appDirectionsProvider,
      k.a.a<FeatureToggles> featureTogglesProvider,
      k.a.a<OffersRepository> offersRepositoryProvider) {
    return new OfferProvider(appDirectionsProvider, featureTogglesProvider, offersRepositoryProvider);
  }

  /**
   * Parameter order follows the handler constructor: directions, then toggles, then the
   * repository.
   */
  public static OfferAppLinkHandler newInstance(AppDirections appDirections,
      FeatureToggles featureToggles, OffersRepository offersRepository) {
    return new OfferAppLinkHandler(appDirections, featureToggles, offersRepository);
  }

  /**
   * All three sources are read on every call, in field order, and each call returns a new handler.
   */
  @Override
  public OfferAppLinkHandler get() {
    return newInstance(appDirectionsProvider.get(), featureTogglesProvider.get(), offersRepositoryProvider.get());
  }
}
