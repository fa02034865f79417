package dk.meldenia.coopplus.coopfood.data.config;

import dk.meldenia.coopplus.coopfood.preferences.FoodPreferences;
import dk.meldenia.coopplus.core.cache.KeyValueStore;

/**
 * Factory for {@link dk.meldenia.coopplus.coopfood.data.config.CfConfigRepository}
 */
public final class FoodConfigRepositoryFactory implements h.b.d<CfConfigRepository> {
  private final k.a.a<FoodConfigWebService> webServiceProvider;

  private final k.a.a<FoodPreferences> repositoryProvider;

  private final k.a.a<KeyValueStore> sessionProvider;

  public FoodConfigRepositoryFactory(k.a.a<FoodConfigWebService> webServiceProvider,
      k.a.a<FoodPreferences> repositoryProvider, k.a.a<KeyValueStore> sessionProvider) {
    this.webServiceProvider = webServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Resolves all three dependencies on every call and builds a new CfConfigRepository each time;
   * nothing in this class caches the result.
   */
  @Override
  public CfConfigRepository get() {
    return newInstance(webServiceProvider.get(), repositoryProvider.get(), sessionProvider.get());
  }

  public static FoodConfigRepositoryFactory create(
      k.a.a<FoodConfigWebService> webServiceProvider,
      k.a.a<FoodPreferences> repositoryProvider, k.a.a<KeyValueStore> sessionProvider) {
    return new FoodConfigRepositoryFactory(webServiceProvider, repositoryProvider, sessionProvider);
  }

  /**
   * Argument order must match the CfConfigRepository constructor: web service, preferences, then
   * the KeyValueStore that the field sessionProvider supplies. Arguments pass through without null
   * checks.
   */
  public static CfConfigRepository newInstance(FoodConfigWebService webService,
      FoodPreferences preferences, KeyValueStore sessionStore) {
    return new CfConfigRepository(webService, preferences, sessionStore);
  }
}
