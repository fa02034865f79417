/*
 * Supplies BannerDataSource instances to Dagger: create() wraps the two dependency providers, and
 * each get() pulls a FeatureToggles and a KeyValueStore from them and passes both to newInstance,
 * which calls the constructor.
 */
package dk.meldenia.coopplus.offers.data.banners;

import dk.meldenia.coopplus.core.cache.KeyValueStore;
import dk.meldenia.coopplus.core.features.FeatureToggles;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PromoRepositoryFactory implements Factory<BannerDataSource> {
  private final Provider<FeatureToggles> featuresProvider;

  private final Provider<KeyValueStore> userProvider;

  public PromoRepositoryFactory(Provider<FeatureToggles> featuresProvider,
      Provider<KeyValueStore> userProvider) {
    this.featuresProvider = featuresProvider;
    this.userProvider = userProvider;
  }

  /**
   * Providers are resolved here, not in the constructor, so every call builds a fresh
   * BannerDataSource from whatever the providers return at that moment.
   */
  @Override
  public BannerDataSource get() {
    return newInstance(featuresProvider.get(), userProvider.get());
  }

  public static PromoRepositoryFactory create(Provider<FeatureToggles> featuresProvider,
      Provider<KeyValueStore> userProvider) {
    return new PromoRepositoryFactory(featuresProvider, userProvider);
  }

  public static BannerDataSource newInstance(FeatureToggles features, KeyValueStore user) {
    return new BannerDataSource(features, user);
  }
}
