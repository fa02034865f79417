/*
 * Builds FaqRepository instances for Dagger from providers of an FaqWebService, a UserSession and
 * a KeyValueStore. On each call, get resolves every provider once and passes the three values, in
 * that order, to newInstance, which calls the repository constructor.
 */
package dk.meldenia.coopplus.faq.data;

import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.cache.KeyValueStore;

public final class FaqRepositoryFactory implements dagger.internal.Factory<FaqRepository> {
  private final javax.inject.Provider<FaqWebService> webServiceProvider;

  private final javax.inject.Provider<UserSession> authUserProvider;

  /**
   * Holds the KeyValueStore provider, whose value is the third constructor argument.
   */
  private final javax.inject.Provider<KeyValueStore> sessionProvider;

  public FaqRepositoryFactory(javax.inject.Provider<FaqWebService> webServiceProvider,
      javax.inject.Provider<UserSession> authUserProvider, javax.inject.Provider<KeyValueStore> sessionProvider) {
    this.webServiceProvider = webServiceProvider;
    this.authUserProvider = authUserProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public FaqRepository get() {
    return newInstance(webServiceProvider.get(), authUserProvider.get(), sessionProvider.get());
  }

  public static FaqRepositoryFactory create(javax.inject.Provider<FaqWebService> webServiceProvider,
      javax.inject.Provider<UserSession> authUserProvider, javax.inject.Provider<KeyValueStore> sessionProvider) {
    return new FaqRepositoryFactory(webServiceProvider, authUserProvider, sessionProvider);
  }

  public static FaqRepository newInstance(FaqWebService webService, UserSession authUser,
      KeyValueStore session) {
    return new FaqRepository(webService, authUser, session);
  }
}
