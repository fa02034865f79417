package dk.meldenia.coopplus.prime.topup.data;

import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.cache.KeyValueStore;

public final class TopUpRepositoryFactory implements h.b.d<TopUpRepository> {
  private final k.a.a<TopUpWebService> webServiceProvider;

  private final k.a.a<UserSession> userProvider;

  private final k.a.a<KeyValueStore> configProvider;

  public TopUpRepositoryFactory(k.a.a<TopUpWebService> webServiceProvider,
      k.a.a<UserSession> userProvider, k.a.a<KeyValueStore> configProvider) {
    this.webServiceProvider = webServiceProvider;
    this.userProvider = userProvider;
    this.configProvider = configProvider;
  }

  /**
   * Creates a new TopUpRepository per call. The web service, user session and key-value store are
   * requested again each time, so the repository gets whatever the providers return at that
   * moment.
   */
  @Override
  public TopUpRepository get() {
    return newInstance(webServiceProvider.get(), userProvider.get(), configProvider.get());
  }

  public static TopUpRepositoryFactory create(k.a.a<TopUpWebService> webServiceProvider,
      k.a.a<UserSession> userProvider, k.a.a<KeyValueStore> configProvider) {
    return new TopUpRepositoryFactory(webServiceProvider, userProvider, configProvider);
  }

  public static TopUpRepository newInstance(TopUpWebService webService, UserSession user,
      KeyValueStore config) {
    return new TopUpRepository(webService, user, config);
  }
}
