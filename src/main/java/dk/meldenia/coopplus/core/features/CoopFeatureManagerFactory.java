package dk.meldenia.coopplus.core.features;

import dk.meldenia.coopplus.core.prefs.AppPreferences;

public final class CoopFeatureManagerFactory implements h.b.d<FeatureRepository> {
  private final k.a.a<CoopFeatureWebService> webService;

  private final k.a.a<FeatureToggles2> store;

  private final k.a.a<AppPreferences> settings;

  public CoopFeatureManagerFactory(
      k.a.a<CoopFeatureWebService> webService,
      k.a.a<FeatureToggles2> store,
      k.a.a<AppPreferences> settings) {
    this.webService = webService;
    this.store = store;
    this.settings = settings;
  }

  /**
   * Resolves the web service, toggle store and preferences on every call. Each call yields a
   * distinct FeatureRepository.
   */
  @Override
  public FeatureRepository get() {
    return newInstance(webService.get(), store.get(), settings.get());
  }

  public static CoopFeatureManagerFactory create(
      k.a.a<CoopFeatureWebService> webService,
      k.a.a<FeatureToggles2> store,
      k.a.a<AppPreferences> settings) {
    return new CoopFeatureManagerFactory(webService, store, settings);
  }

  /**
   * Order is service, store, settings, matching the FeatureRepository constructor.
   */
  public static FeatureRepository newInstance(
      CoopFeatureWebService webService, FeatureToggles2 store, AppPreferences settings) {
    return new FeatureRepository(webService, store, settings);
  }
}
