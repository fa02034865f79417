package dk.meldenia.coopplus.core.navigation.handlers2;

import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import h.b.d;
import k.a.a;

/**
 * Builds an OffersLinkResolver from AppDirections, OffersRepository and FeatureToggles sources.
 */
public final class OffersRouteFactory implements d<OffersLinkResolver> {
  private final a<AppDirections> navigationProvider;

  private final a<OffersRepository> offersProvider;

  private final a<FeatureToggles> featuresProvider;

  public OffersRouteFactory(a<AppDirections> navigationProvider,
      a<OffersRepository> offersProvider, a<FeatureToggles> featuresProvider) {
    this.navigationProvider = navigationProvider;
    this.offersProvider = offersProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public OffersLinkResolver get() {
    // Every call reads all three sources again, navigation first, and returns a new resolver. No
    // instance is reused.
    return newInstance(navigationProvider.get(), offersProvider.get(), featuresProvider.get());
  }

  public static OffersRouteFactory create(a<AppDirections> navigationProvider,
      a<OffersRepository> offersProvider, a<FeatureToggles> featuresProvider) {
    return new OffersRouteFactory(navigationProvider, offersProvider, featuresProvider);
  }

  /**
   * Argument order must stay navigation, offers, features to match the resolver's constructor.
   */
  public static OffersLinkResolver newInstance(AppDirections navigation, OffersRepository offers,
      FeatureToggles features) {
    return new OffersLinkResolver(navigation, offers, features);
  }
}
