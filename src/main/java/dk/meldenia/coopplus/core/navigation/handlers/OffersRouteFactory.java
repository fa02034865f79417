/*
 * Supplies OffersLinkResolver instances to Dagger, wiring in an AppDirections, an OffersRepository
 * and a FeatureToggles taken from three providers. create and the constructor only store the
 * providers. get resolves all three and passes them to newInstance, whose parameter order of
 * navigation, offers, features must match the resolver's constructor.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OffersRouteFactory implements Factory<OffersLinkResolver> {
  private final Provider<AppDirections> navigationProvider;

  private final Provider<OffersRepository> offersProvider;

  private final Provider<FeatureToggles> featuresProvider;

  public OffersRouteFactory(Provider<AppDirections> navigationProvider,
      Provider<OffersRepository> offersProvider, Provider<FeatureToggles> featuresProvider) {
    this.navigationProvider = navigationProvider;
    this.offersProvider = offersProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public OffersLinkResolver get() {
    // Arguments are evaluated left to right, so on each call the providers are resolved in the
    // order navigation, offers, features, and each call produces a new resolver.
    return newInstance(navigationProvider.get(), offersProvider.get(), featuresProvider.get());
  }

  public static OffersRouteFactory create(Provider<AppDirections> navigationProvider,
      Provider<OffersRepository> offersProvider, Provider<FeatureToggles> featuresProvider) {
    return new OffersRouteFactory(navigationProvider, offersProvider, featuresProvider);
  }

  public static OffersLinkResolver newInstance(AppDirections navigation, OffersRepository offers,
      FeatureToggles features) {
    return new OffersLinkResolver(navigation, offers, features);
  }
}
