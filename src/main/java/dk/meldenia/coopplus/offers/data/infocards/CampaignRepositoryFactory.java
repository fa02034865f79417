/*
 * Builds InfoCardDataSource objects for Dagger from a FeatureToggles and a KeyValueStore: create()
 * stores the two providers, get() reads them, and newInstance hands the values to the constructor
 * in that order.
 */
package dk.meldenia.coopplus.offers.data.infocards;

import dk.meldenia.coopplus.core.cache.KeyValueStore;
import dk.meldenia.coopplus.core.features.FeatureToggles;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CampaignRepositoryFactory implements Factory<InfoCardDataSource> {
  private final Provider<FeatureToggles> featuresProvider;

  private final Provider<KeyValueStore> userProvider;

  public CampaignRepositoryFactory(Provider<FeatureToggles> featuresProvider,
      Provider<KeyValueStore> userProvider) {
    this.featuresProvider = featuresProvider;
    this.userProvider = userProvider;
  }

  @Override
  public InfoCardDataSource get() {
    return newInstance(featuresProvider.get(), userProvider.get());
  }

  public static CampaignRepositoryFactory create(Provider<FeatureToggles> featuresProvider,
      Provider<KeyValueStore> userProvider) {
    return new CampaignRepositoryFactory(featuresProvider, userProvider);
  }

  /**
   * Takes ready-made values instead of providers, so callers such as tests can build an
   * InfoCardDataSource without setting up Provider objects.
   */
  public static InfoCardDataSource newInstance(FeatureToggles features, KeyValueStore user) {
    return new InfoCardDataSource(features, user);
  }
}
