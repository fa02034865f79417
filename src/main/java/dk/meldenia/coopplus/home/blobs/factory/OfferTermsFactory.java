/*
 * Produces StampCardOffersBlob instances from a stamp card count, colour and string resources,
 * feature toggles and the home navigator. The five providers are captured up front and resolved
 * only in get(), which forwards them to newInstance. newInstance in turn calls the
 * StampCardOffersBlob constructor, creating a new blob per call.
 */
package dk.meldenia.coopplus.home.blobs.factory;

import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.home.HomeNavigator;
import dk.meldenia.coopplus.offers.domain.providers.StampCardCount;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfferTermsFactory implements Factory<StampCardOffersBlob> {
  private final Provider<StampCardCount> termsProvider;

  private final Provider<ColorResources> archProvider;

  private final Provider<StringResolver> userDataProvider;

  private final Provider<FeatureToggles> featuresProvider;

  private final Provider<HomeNavigator> homeProvider;

  /**
   * Only stores the providers; no dependency is built at this point, so constructing the factory
   * does nothing beyond these assignments.
   */
  public OfferTermsFactory(
      Provider<StampCardCount> termsProvider,
      Provider<ColorResources> archProvider,
      Provider<StringResolver> userDataProvider,
      Provider<FeatureToggles> featuresProvider,
      Provider<HomeNavigator> homeProvider) {
    this.termsProvider = termsProvider;
    this.archProvider = archProvider;
    this.userDataProvider = userDataProvider;
    this.featuresProvider = featuresProvider;
    this.homeProvider = homeProvider;
  }

  public static OfferTermsFactory create(
      Provider<StampCardCount> termsProvider,
      Provider<ColorResources> archProvider,
      Provider<StringResolver> userDataProvider,
      Provider<FeatureToggles> featuresProvider,
      Provider<HomeNavigator> homeProvider) {
    return new OfferTermsFactory(
        termsProvider, archProvider, userDataProvider, featuresProvider, homeProvider);
  }

  /**
   * Parameter order mirrors the StampCardOffersBlob constructor and is reused unchanged in get().
   */
  public static StampCardOffersBlob newInstance(
      StampCardCount terms,
      ColorResources arch,
      StringResolver userData,
      FeatureToggles features,
      HomeNavigator home) {
    return new StampCardOffersBlob(terms, arch, userData, features, home);
  }

  @Override
  public StampCardOffersBlob get() {
    // Five provider lookups per call, in field order.
    return newInstance(
        termsProvider.get(),
        archProvider.get(),
        userDataProvider.get(),
        featuresProvider.get(),
        homeProvider.get());
  }
}
