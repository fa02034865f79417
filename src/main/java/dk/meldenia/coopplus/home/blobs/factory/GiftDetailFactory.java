/*
 * Supplies GiftsBlobProvider instances via Dagger's Factory interface, using the same six
 * dependency types, in the same order, as GiftBlobFactory. The providers are kept from
 * construction. get() resolves all six and passes them to newInstance, which calls the
 * GiftsBlobProvider constructor. Each request therefore creates a new object, and any sharing of
 * the dependencies is left to their providers.
 */
package dk.meldenia.coopplus.home.blobs.factory;

import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.gifts.data.CampaignRepository;
import dk.meldenia.coopplus.home.HomeNavigator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GiftDetailFactory implements Factory<GiftsBlobProvider> {
  private final Provider<CampaignRepository> giftsProvider;

  private final Provider<FeatureToggles> featuresProvider;

  private final Provider<ColorResources> archProvider;

  private final Provider<DrawableResources> archEventsProvider;

  private final Provider<StringResolver> userDataProvider;

  private final Provider<HomeNavigator> homeProvider;

  /**
   * create simply calls this constructor, so either can be used to obtain the factory; both only
   * store the providers.
   */
  public GiftDetailFactory(
      Provider<CampaignRepository> giftsProvider,
      Provider<FeatureToggles> featuresProvider,
      Provider<ColorResources> archProvider,
      Provider<DrawableResources> archEventsProvider,
      Provider<StringResolver> userDataProvider,
      Provider<HomeNavigator> homeProvider) {
    this.giftsProvider = giftsProvider;
    this.featuresProvider = featuresProvider;
    this.archProvider = archProvider;
    this.archEventsProvider = archEventsProvider;
    this.userDataProvider = userDataProvider;
    this.homeProvider = homeProvider;
  }

  public static GiftDetailFactory create(
      Provider<CampaignRepository> giftsProvider,
      Provider<FeatureToggles> featuresProvider,
      Provider<ColorResources> archProvider,
      Provider<DrawableResources> archEventsProvider,
      Provider<StringResolver> userDataProvider,
      Provider<HomeNavigator> homeProvider) {
    return new GiftDetailFactory(
        giftsProvider,
        featuresProvider,
        archProvider,
        archEventsProvider,
        userDataProvider,
        homeProvider);
  }

  /**
   * Arguments are forwarded in the same order to the GiftsBlobProvider constructor, and nothing is
   * validated here, so a null from a provider reaches that constructor unchanged.
   */
  public static GiftsBlobProvider newInstance(
      CampaignRepository gifts,
      FeatureToggles features,
      ColorResources arch,
      DrawableResources archEvents,
      StringResolver userData,
      HomeNavigator home) {
    return new GiftsBlobProvider(gifts, features, arch, archEvents, userData, home);
  }

  @Override
  public GiftsBlobProvider get() {
    // Resolution order is campaigns, feature toggles, colours, drawables, strings, navigator,
    // matching the newInstance parameters.
    return newInstance(
        giftsProvider.get(),
        featuresProvider.get(),
        archProvider.get(),
        archEventsProvider.get(),
        userDataProvider.get(),
        homeProvider.get());
  }
}
