package dk.meldenia.coopplus.faq.data;

import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.cache.KeyValueStore;

public final class FaqRepositoryFactory implements h.b.d<FaqRepository> {
  private final k.a.a<FaqWebService> webServiceProvider;

  /**
   * This field holds a UserSession. sessionProvider below holds the KeyValueStore, despite its
   * name.
   */
  private final k.a.a<UserSession> authUserProvider;

  private final k.a.a<KeyValueStore> sessionProvider;

  public FaqRepositoryFactory(k.a.a<FaqWebService> webServiceProvider,
      k.a.a<UserSession> authUserProvider, k.a.a<KeyValueStore> sessionProvider) {
    this.webServiceProvider = webServiceProvider;
    this.authUserProvider = authUserProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public FaqRepository get() {
    // Each call builds a new FaqRepository in constructor order: web service, user session,
    // key-value store.
    return newInstance(webServiceProvider.get(), authUserProvider.get(), sessionProvider.get());
  }

  public static FaqRepositoryFactory create(k.a.a<FaqWebService> webServiceProvider,
      k.a.a<UserSession> authUserProvider, k.a.a<KeyValueStore> sessionProvider) {
    return new FaqRepositoryFactory(webServiceProvider, authUserProvider, sessionProvider);
  }

  public static FaqRepository newInstance(FaqWebService webService, UserSession authUser,
      KeyValueStore session) {
    return new FaqRepository(webService, authUser, session);
  }
}
