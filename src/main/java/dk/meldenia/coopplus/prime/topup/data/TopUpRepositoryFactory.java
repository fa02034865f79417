/*
 * Builds TopUpRepository objects for Dagger from a TopUpWebService, a UserSession and a
 * KeyValueStore. get() fetches each from its provider and forwards them to newInstance, which
 * calls the constructor with the arguments in the same order.
 */
package dk.meldenia.coopplus.prime.topup.data;

import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.cache.KeyValueStore;

public final class TopUpRepositoryFactory implements dagger.internal.Factory<TopUpRepository> {
  private final javax.inject.Provider<TopUpWebService> webServiceProvider;

  private final javax.inject.Provider<UserSession> userProvider;

  private final javax.inject.Provider<KeyValueStore> configProvider;

  public TopUpRepositoryFactory(javax.inject.Provider<TopUpWebService> webServiceProvider,
      javax.inject.Provider<UserSession> userProvider, javax.inject.Provider<KeyValueStore> configProvider) {
    this.webServiceProvider = webServiceProvider;
    this.userProvider = userProvider;
    this.configProvider = configProvider;
  }

  @Override
  public TopUpRepository get() {
    // No instance is kept: every call constructs a fresh repository from whatever the three
    // providers return at that moment.
    return newInstance(webServiceProvider.get(), userProvider.get(), configProvider.get());
  }

  public static TopUpRepositoryFactory create(javax.inject.Provider<TopUpWebService> webServiceProvider,
      javax.inject.Provider<UserSession> userProvider, javax.inject.Provider<KeyValueStore> configProvider) {
    return new TopUpRepositoryFactory(webServiceProvider, userProvider, configProvider);
  }

  public static TopUpRepository newInstance(TopUpWebService webService, UserSession user,
      KeyValueStore config) {
    // Usable directly, without providers, when the three dependencies are already at hand.
    return new TopUpRepository(webService, user, config);
  }
}
