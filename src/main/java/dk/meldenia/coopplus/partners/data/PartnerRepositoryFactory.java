package dk.meldenia.coopplus.partners.data;

import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.cache.KeyValueStore;

public final class PartnerRepositoryFactory implements h.b.d<PartnerRepository> {
  private final k.a.a<PartnerWebService> webServiceProvider;

  private final k.a.a<PartnerDao> daoProvider;

  private final k.a.a<UserSession> userProvider;

  private final k.a.a<KeyValueStore> settingsProvider;

  public PartnerRepositoryFactory(k.a.a<PartnerWebService> webService,
      k.a.a<PartnerDao> dao, k.a.a<UserSession> user,
      k.a.a<KeyValueStore> settings) {
    this.webServiceProvider = webService;
    this.daoProvider = dao;
    this.userProvider = user;
    this.settingsProvider = settings;
  }

  /**
   * Each call builds a new PartnerRepository from fresh get() results of all four holders.
   */
  @Override
  public PartnerRepository get() {
    return newInstance(webServiceProvider.get(), daoProvider.get(), userProvider.get(), settingsProvider.get());
  }

  public static PartnerRepositoryFactory create(k.a.a<PartnerWebService> webService,
      k.a.a<PartnerDao> dao, k.a.a<UserSession> user, k.a.a<KeyValueStore> settings) {
    return new PartnerRepositoryFactory(webService, dao, user, settings);
  }

  /**
   * Arguments follow the constructor order: PartnerWebService, PartnerDao, UserSession,
   * KeyValueStore. All four types differ, so a reorder fails to compile.
   */
  public static PartnerRepository newInstance(PartnerWebService webService, PartnerDao dao,
      UserSession user, KeyValueStore settings) {
    return new PartnerRepository(webService, dao, user, settings);
  }
}
