/*
 * Builds PrimeRepository objects for Dagger from five Provider fields, one per constructor
 * argument. The instance method get() asks each provider for a value when it is called and passes
 * the values in constructor order, so every call makes a new repository. create() only wraps the
 * providers, and newInstance() skips providers for callers that already hold the dependency
 * objects.
 */
package dk.meldenia.coopplus.prime.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.cache.KeyValueStore;
import javax.inject.Provider;

public final class PrimeRepositoryFactory implements Factory<PrimeRepository> {
  private final Provider<PrimeWebService> webServiceProvider;

  private final Provider<PrimeOverviewLoader> localSourceProvider;

  private final Provider<PrimePreferences> preferencesProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<KeyValueStore> appSettingsProvider;

  public PrimeRepositoryFactory(
      Provider<PrimeWebService> webServiceProvider,
      Provider<PrimeOverviewLoader> localSourceProvider,
      Provider<PrimePreferences> preferencesProvider,
      Provider<UserSession> userSessionProvider,
      Provider<KeyValueStore> appSettingsProvider) {
    this.webServiceProvider = webServiceProvider;
    this.localSourceProvider = localSourceProvider;
    this.preferencesProvider = preferencesProvider;
    this.userSessionProvider = userSessionProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public PrimeRepository get() {
    // The providers are read here, not in the constructor, so dependencies are resolved on each
    // get(). Whether two calls share a web service or a session is up to those providers, not this
    // class.
    return new PrimeRepository(
        webServiceProvider.get(),
        localSourceProvider.get(),
        preferencesProvider.get(),
        userSessionProvider.get(),
        appSettingsProvider.get());
  }

  public static PrimeRepositoryFactory create(
      Provider<PrimeWebService> webServiceProvider,
      Provider<PrimeOverviewLoader> localSourceProvider,
      Provider<PrimePreferences> preferencesProvider,
      Provider<UserSession> userSessionProvider,
      Provider<KeyValueStore> appSettingsProvider) {
    return new PrimeRepositoryFactory(
        webServiceProvider,
        localSourceProvider,
        preferencesProvider,
        userSessionProvider,
        appSettingsProvider);
  }

  /** Proxies {@link PrimeRepository#PrimeRepository(PrimeWebService, PrimeOverviewLoader, PrimePreferences,
      UserSession, KeyValueStore)}. */
  public static PrimeRepository newInstance(
      PrimeWebService webService,
      PrimeOverviewLoader localSource,
      PrimePreferences preferences,
      UserSession userSession,
      KeyValueStore appSettings) {
    // The arguments keep the same order as in get(), but no provider lookup happens.
    return new PrimeRepository(webService, localSource, preferences, userSession, appSettings);
  }
}
