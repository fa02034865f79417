/*
 * Dagger factory for Co2Repository that holds providers for the web service, the feature toggles
 * and the key-value settings. It builds a new repository from their values on each get, and create
 * wraps the providers into a factory.
 */
package dk.meldenia.coopplus.co2.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.cache.KeyValueStore;
import dk.meldenia.coopplus.core.features.FeatureToggles;

import javax.inject.Provider;

public final class Co2RepositoryFactory implements Factory<Co2Repository> {
  private final Provider<Co2WebService> serviceProvider;

  private final Provider<FeatureToggles> featuresProvider;

  private final Provider<KeyValueStore> settingsProvider;

  public Co2RepositoryFactory(Provider<Co2WebService> serviceProvider,
      Provider<FeatureToggles> featuresProvider, Provider<KeyValueStore> settingsProvider) {
    this.serviceProvider = serviceProvider;
    this.featuresProvider = featuresProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Co2Repository get() {
    // Each provider is queried on every call, in constructor-argument order, so nothing is cached
    // by this factory.
    return newInstance(serviceProvider.get(), featuresProvider.get(), settingsProvider.get());
  }

  public static Co2RepositoryFactory create(Provider<Co2WebService> serviceProvider,
      Provider<FeatureToggles> featuresProvider, Provider<KeyValueStore> settingsProvider) {
    return new Co2RepositoryFactory(serviceProvider, featuresProvider, settingsProvider);
  }

  /**
   * Builds the repository directly from ready values and skips the providers; get delegates here
   * after resolving them.
   */
  public static Co2Repository newInstance(Co2WebService service, FeatureToggles features,
      KeyValueStore settings) {
    return new Co2Repository(service, features, settings);
  }
}
