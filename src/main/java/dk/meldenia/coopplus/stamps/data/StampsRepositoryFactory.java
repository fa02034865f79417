/*
 * Dagger factory that builds StampsRepository from a web service, a user session and a key-value
 * store. The three dependencies are held as providers and resolved on every get call, so each call
 * constructs a new repository. Whether the dependencies themselves are shared depends on how the
 * providers scope them.
 */
package dk.meldenia.coopplus.stamps.data;

import dagger.internal.Factory;

import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.cache.KeyValueStore;

import javax.inject.Provider;

public final class StampsRepositoryFactory implements Factory<StampsRepository> {
  private final Provider<StampsWebService> webServiceProvider;

  private final Provider<UserSession> userProvider;

  private final Provider<KeyValueStore> dataProvider;

  public StampsRepositoryFactory(Provider<StampsWebService> webServiceProvider,
      Provider<UserSession> userProvider, Provider<KeyValueStore> dataProvider) {
    this.webServiceProvider = webServiceProvider;
    this.userProvider = userProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public StampsRepository get() {
    // Providers are resolved in the constructor's parameter order: web service, then session, then
    // store.
    return newInstance(webServiceProvider.get(), userProvider.get(), dataProvider.get());
  }

  public static StampsRepositoryFactory create(Provider<StampsWebService> webServiceProvider,
      Provider<UserSession> userProvider, Provider<KeyValueStore> dataProvider) {
    return new StampsRepositoryFactory(webServiceProvider, userProvider, dataProvider);
  }

  /**
   * Builds the repository directly from dependencies that are already resolved, skipping the
   * providers.
   */
  public static StampsRepository newInstance(StampsWebService webService, UserSession user,
      KeyValueStore data) {
    return new StampsRepository(webService, user, data);
  }
}
