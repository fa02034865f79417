/*
 * Creates PartnerRepository for Dagger from four providers: a PartnerWebService, a PartnerDao, a
 * UserSession and a KeyValueStore. get() resolves each provider on every call and passes the
 * values to newInstance(), the one place the constructor is called. create() and the public
 * constructor only keep the providers.
 */
package dk.meldenia.coopplus.partners.data;

import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.cache.KeyValueStore;

public final class PartnerRepositoryFactory implements dagger.internal.Factory<PartnerRepository> {
  private final javax.inject.Provider<PartnerWebService> webServiceProvider;

  private final javax.inject.Provider<PartnerDao> daoProvider;

  private final javax.inject.Provider<UserSession> userProvider;

  private final javax.inject.Provider<KeyValueStore> settingsProvider;

  public PartnerRepositoryFactory(javax.inject.Provider<PartnerWebService> webService,
      javax.inject.Provider<PartnerDao> dao, javax.inject.Provider<UserSession> user,
      javax.inject.Provider<KeyValueStore> settings) {
    this.webServiceProvider = webService;
    this.daoProvider = dao;
    this.userProvider = user;
    this.settingsProvider = settings;
  }

  @Override
  public PartnerRepository get() {
    // Resolves the providers in constructor order: web service, dao, user session, then settings
    // store.
    return newInstance(webServiceProvider.get(), daoProvider.get(), userProvider.get(), settingsProvider.get());
  }

  public static PartnerRepositoryFactory create(javax.inject.Provider<PartnerWebService> webService,
      javax.inject.Provider<PartnerDao> dao, javax.inject.Provider<UserSession> user, javax.inject.Provider<KeyValueStore> settings) {
    return new PartnerRepositoryFactory(webService, dao, user, settings);
  }

  /**
   * Lets callers build a repository from objects already in hand, without going through providers.
   */
  public static PartnerRepository newInstance(PartnerWebService webService, PartnerDao dao,
      UserSession user, KeyValueStore settings) {
    return new PartnerRepository(webService, dao, user, settings);
  }
}
