/*
 * Builds NewsFeedRepository instances for Dagger. The constructor only stores five providers. get
 * resolves each provider once per call and passes the results to newInstance, in the order the
 * repository constructor expects.
 */
package dk.meldenia.coopplus.newsfeed.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.profile.data.ProfileRepository;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.cache.KeyValueStore;
import javax.inject.Provider;

public final class NewsFeedRepositoryFactory implements Factory<NewsFeedRepository> {
  private final Provider<NewsFeedWebService> webServiceProvider;

  private final Provider<NewsFeedDao> newsFeedDaoProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<UserSession> userProvider;

  private final Provider<KeyValueStore> sessionProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public NewsFeedRepositoryFactory(Provider<NewsFeedWebService> webServiceProvider,
      Provider<NewsFeedDao> newsFeedDaoProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UserSession> userProvider, Provider<KeyValueStore> sessionProvider) {
    this.webServiceProvider = webServiceProvider;
    this.newsFeedDaoProvider = newsFeedDaoProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.userProvider = userProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * A static entry point that returns a new factory over the same five providers.
   */
  public static NewsFeedRepositoryFactory create(
      Provider<NewsFeedWebService> webServiceProvider,
      Provider<NewsFeedDao> newsFeedDaoProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UserSession> userProvider, Provider<KeyValueStore> sessionProvider) {
    return new NewsFeedRepositoryFactory(webServiceProvider, newsFeedDaoProvider, profileRepositoryProvider, userProvider, sessionProvider);
  }

  /**
   * Builds a repository straight from dependencies that are already resolved, with no providers
   * involved.
   */
  public static NewsFeedRepository newInstance(NewsFeedWebService webService,
      NewsFeedDao newsFeedDao, ProfileRepository profileRepository, UserSession user,
      KeyValueStore session) {
    return new NewsFeedRepository(webService, newsFeedDao, profileRepository, user, session);
  }

  @Override
  public NewsFeedRepository get() {
    // Each call asks every provider again. Whether repositories share their dependencies therefore
    // depends on how those providers are scoped.
    return newInstance(webServiceProvider.get(), newsFeedDaoProvider.get(), profileRepositoryProvider.get(), userProvider.get(), sessionProvider.get());
  }
}
