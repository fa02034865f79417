package dk.meldenia.coopplus.core.uuid;

import dk.meldenia.coopplus.core.prefs.AppPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Assembles a UuidRepository from three parts: the UUIDWebService, the UuidPreferences store and
 * AppPreferences. create() records one provider per part, and each get() reads all three in that
 * order and lets newInstance() pass them to the repository constructor, so every call returns a
 * new repository. The first two parts have matching factories in this package.
 */
public final class UuidRepositoryFactory implements Factory<UuidRepository> {
  private final Provider<UUIDWebService> webServiceProvider;

  private final Provider<UuidPreferences> storeProvider;

  /**
   * Supplies the AppPreferences given to the repository as its third constructor argument.
   */
  private final Provider<AppPreferences> analyticsProvider;

  public UuidRepositoryFactory(Provider<UUIDWebService> webServiceProvider,
      Provider<UuidPreferences> storeProvider, Provider<AppPreferences> analyticsProvider) {
    this.webServiceProvider = webServiceProvider;
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UuidRepository get() {
    return newInstance(webServiceProvider.get(), storeProvider.get(), analyticsProvider.get());
  }

  public static UuidRepositoryFactory create(Provider<UUIDWebService> webServiceProvider,
      Provider<UuidPreferences> storeProvider, Provider<AppPreferences> analyticsProvider) {
    return new UuidRepositoryFactory(webServiceProvider, storeProvider, analyticsProvider);
  }

  public static UuidRepository newInstance(UUIDWebService webService, UuidPreferences store,
      AppPreferences analytics) {
    return new UuidRepository(webService, store, analytics);
  }
}
