/*
 * Creates a GiftsRepository that combines the gifts web service, a RewardStore, feature toggles,
 * the user session and a KeyValueStore. Each get() resolves the five providers in order and passes
 * the results to newInstance, which constructs the repository. The GiftsRepository built here is
 * also what GiftsDataFactory takes as its first input when it assembles a CampaignRepository.
 */
package dk.meldenia.coopplus.gifts.data.reward;

import javax.inject.Provider;
import dagger.internal.Factory;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.cache.KeyValueStore;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.offers.data.RewardStore;

@SuppressWarnings("unchecked")
public final class RewardRepositoryFactory implements Factory<GiftsRepository> {
  private final Provider<GiftsWebService> webServiceProvider;

  /**
   * Yields the RewardStore, the second argument of the GiftsRepository constructor.
   */
  private final Provider<RewardStore> offersProvider;

  private final Provider<FeatureToggles> featuresProvider;

  private final Provider<UserSession> userProvider;

  /**
   * Yields the KeyValueStore handed to the repository as its final argument.
   */
  private final Provider<KeyValueStore> trackerProvider;

  public RewardRepositoryFactory(
      Provider<GiftsWebService> webServiceProvider,
      Provider<RewardStore> offersProvider,
      Provider<FeatureToggles> featuresProvider,
      Provider<UserSession> userProvider,
      Provider<KeyValueStore> trackerProvider) {
    this.webServiceProvider = webServiceProvider;
    this.offersProvider = offersProvider;
    this.featuresProvider = featuresProvider;
    this.userProvider = userProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public GiftsRepository get() {
    // Every call builds a fresh GiftsRepository, so state held inside one repository instance is
    // not seen by another.
    return newInstance(
        webServiceProvider.get(),
        offersProvider.get(),
        featuresProvider.get(),
        userProvider.get(),
        trackerProvider.get());
  }

  public static RewardRepositoryFactory create(
      Provider<GiftsWebService> webServiceProvider,
      Provider<RewardStore> offersProvider,
      Provider<FeatureToggles> featuresProvider,
      Provider<UserSession> userProvider,
      Provider<KeyValueStore> trackerProvider) {
    return new RewardRepositoryFactory(
        webServiceProvider, offersProvider, featuresProvider, userProvider, trackerProvider);
  }

  /**
   * Mirrors the GiftsRepository constructor, with the web service first and the key-value store
   * last.
   */
  public static GiftsRepository newInstance(
      GiftsWebService webService,
      RewardStore rewardStore,
      FeatureToggles featureToggles,
      UserSession userSession,
      KeyValueStore keyValueStore) {
    return new GiftsRepository(
        webService, rewardStore, featureToggles, userSession, keyValueStore);
  }
}
