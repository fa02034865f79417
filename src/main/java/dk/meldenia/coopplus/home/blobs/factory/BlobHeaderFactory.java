/*
 * Supplies AppKupBlob objects through Dagger's Factory contract. create wraps four providers,
 * get() resolves them in field order, and newInstance passes the results straight to the
 * AppKupBlob constructor. Each get() builds a new AppKupBlob, because nothing is stored between
 * calls.
 */
package dk.meldenia.coopplus.home.blobs.factory;

import dk.meldenia.coopplus.core.arch.helpers.DrawableResources;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.home.HomeNavigator;
import dk.meldenia.coopplus.home.feed.OfferBannerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BlobHeaderFactory implements Factory<AppKupBlob> {
  private final Provider<OfferBannerProvider> headerProvider;

  private final Provider<FeatureToggles> featuresProvider;

  private final Provider<DrawableResources> sessionProvider;

  private final Provider<HomeNavigator> homeProvider;

  public BlobHeaderFactory(
      Provider<OfferBannerProvider> headerProvider,
      Provider<FeatureToggles> featuresProvider,
      Provider<DrawableResources> sessionProvider,
      Provider<HomeNavigator> homeProvider) {
    this.headerProvider = headerProvider;
    this.featuresProvider = featuresProvider;
    this.sessionProvider = sessionProvider;
    this.homeProvider = homeProvider;
  }

  public static BlobHeaderFactory create(
      Provider<OfferBannerProvider> headerProvider,
      Provider<FeatureToggles> featuresProvider,
      Provider<DrawableResources> sessionProvider,
      Provider<HomeNavigator> homeProvider) {
    return new BlobHeaderFactory(headerProvider, featuresProvider, sessionProvider, homeProvider);
  }

  /**
   * Usable without providers, for example in tests, when the four dependencies are already in
   * hand.
   */
  public static AppKupBlob newInstance(
      OfferBannerProvider header,
      FeatureToggles features,
      DrawableResources session,
      HomeNavigator home) {
    return new AppKupBlob(header, features, session, home);
  }

  @Override
  public AppKupBlob get() {
    // Providers are queried on every call, in the same order as the constructor's parameters:
    // banner provider, feature toggles, drawable resources, navigator.
    return newInstance(
        headerProvider.get(), featuresProvider.get(), sessionProvider.get(), homeProvider.get());
  }
}
