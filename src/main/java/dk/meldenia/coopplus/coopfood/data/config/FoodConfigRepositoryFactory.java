/*
 * Builds CfConfigRepository objects from three providers: a FoodConfigWebService, FoodPreferences
 * and a KeyValueStore. get() resolves all three, left to right, on every call and passes them to
 * newInstance, which hands them unchanged to the constructor.
 */
package dk.meldenia.coopplus.coopfood.data.config;

import dk.meldenia.coopplus.coopfood.preferences.FoodPreferences;
import dk.meldenia.coopplus.core.cache.KeyValueStore;

/**
 * Factory for {@link dk.meldenia.coopplus.coopfood.data.config.CfConfigRepository}
 */
public final class FoodConfigRepositoryFactory implements dagger.internal.Factory<CfConfigRepository> {
  private final javax.inject.Provider<FoodConfigWebService> webServiceProvider;

  /**
   * Despite its name this field supplies FoodPreferences, and sessionProvider below supplies the
   * KeyValueStore.
   */
  private final javax.inject.Provider<FoodPreferences> repositoryProvider;

  private final javax.inject.Provider<KeyValueStore> sessionProvider;

  public FoodConfigRepositoryFactory(javax.inject.Provider<FoodConfigWebService> webServiceProvider,
      javax.inject.Provider<FoodPreferences> repositoryProvider, javax.inject.Provider<KeyValueStore> sessionProvider) {
    this.webServiceProvider = webServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CfConfigRepository get() {
    // If one provider throws, the ones after it in the argument list are never resolved.
    return newInstance(webServiceProvider.get(), repositoryProvider.get(), sessionProvider.get());
  }

  public static FoodConfigRepositoryFactory create(
      javax.inject.Provider<FoodConfigWebService> webServiceProvider,
      javax.inject.Provider<FoodPreferences> repositoryProvider, javax.inject.Provider<KeyValueStore> sessionProvider) {
    return new FoodConfigRepositoryFactory(webServiceProvider, repositoryProvider, sessionProvider);
  }

  public static CfConfigRepository newInstance(FoodConfigWebService webService,
      FoodPreferences preferences, KeyValueStore sessionStore) {
    // Order matters: web service, then preferences, then key-value store.
    return new CfConfigRepository(webService, preferences, sessionStore);
  }
}
