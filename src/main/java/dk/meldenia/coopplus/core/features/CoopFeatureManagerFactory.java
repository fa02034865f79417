/*
 * Supplies FeatureRepository through Dagger's Factory interface from a CoopFeatureWebService, a
 * FeaturePreferences held in the field store and an AppPreferences held in the field settings. The
 * constructor and create only store the providers. get resolves them in that order and passes them
 * to newInstance, which builds a new repository on every call.
 */
package dk.meldenia.coopplus.core.features;

import dk.meldenia.coopplus.core.prefs.AppPreferences;

public final class CoopFeatureManagerFactory implements dagger.internal.Factory<FeatureRepository> {
  private final javax.inject.Provider<CoopFeatureWebService> webService;

  private final javax.inject.Provider<FeaturePreferences> store;

  private final javax.inject.Provider<AppPreferences> settings;

  public CoopFeatureManagerFactory(
      javax.inject.Provider<CoopFeatureWebService> webService,
      javax.inject.Provider<FeaturePreferences> store,
      javax.inject.Provider<AppPreferences> settings) {
    this.webService = webService;
    this.store = store;
    this.settings = settings;
  }

  @Override
  public FeatureRepository get() {
    return newInstance(webService.get(), store.get(), settings.get());
  }

  public static CoopFeatureManagerFactory create(
      javax.inject.Provider<CoopFeatureWebService> webService,
      javax.inject.Provider<FeaturePreferences> store,
      javax.inject.Provider<AppPreferences> settings) {
    return new CoopFeatureManagerFactory(webService, store, settings);
  }

  public static FeatureRepository newInstance(
      CoopFeatureWebService webService, FeaturePreferences store, AppPreferences settings) {
    return new FeatureRepository(webService, store, settings);
  }
}
