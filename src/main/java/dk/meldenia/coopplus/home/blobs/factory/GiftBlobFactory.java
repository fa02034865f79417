/*
 * Builds GamesBlobProvider instances from a campaign repository, feature toggles, colour, drawable
 * and string resources and the home navigator. The factory is obtained through create, and each
 * later get() resolves the six providers and hands them to newInstance, which constructs the
 * result. Nothing is cached, so each call returns a new object. Its wiring matches
 * GiftDetailFactory in types and order; that factory builds GiftsBlobProvider instead.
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

public final class GiftBlobFactory implements Factory<GamesBlobProvider> {
  private final Provider<CampaignRepository> giftsProvider;

  private final Provider<FeatureToggles> featuresProvider;

  private final Provider<ColorResources> archProvider;

  private final Provider<DrawableResources> archEventsProvider;

  private final Provider<StringResolver> userDataProvider;

  private final Provider<HomeNavigator> homeProvider;

  public GiftBlobFactory(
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

  public static GiftBlobFactory create(
      Provider<CampaignRepository> giftsProvider,
      Provider<FeatureToggles> featuresProvider,
      Provider<ColorResources> archProvider,
      Provider<DrawableResources> archEventsProvider,
      Provider<StringResolver> userDataProvider,
      Provider<HomeNavigator> homeProvider) {
    return new GiftBlobFactory(
        giftsProvider,
        featuresProvider,
        archProvider,
        archEventsProvider,
        userDataProvider,
        homeProvider);
  }

  /**
   * Forwards arguments in the same order to the GamesBlobProvider constructor; callers holding
   * ready-made dependencies can use it directly and skip the providers.
   */
  public static GamesBlobProvider newInstance(
      CampaignRepository gifts,
      FeatureToggles features,
      ColorResources arch,
      DrawableResources archEvents,
      StringResolver userData,
      HomeNavigator home) {
    return new GamesBlobProvider(gifts, features, arch, archEvents, userData, home);
  }

  @Override
  public GamesBlobProvider get() {
    // Each field's provider is consulted once per call, and the order here matches the parameter
    // order of newInstance.
    return newInstance(
        giftsProvider.get(),
        featuresProvider.get(),
        archProvider.get(),
        archEventsProvider.get(),
        userDataProvider.get(),
        homeProvider.get());
  }
}
