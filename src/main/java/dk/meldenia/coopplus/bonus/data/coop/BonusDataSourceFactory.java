/*
 * Dagger factory that builds a CoopBonusFetcher from a web service and the user session. get()
 * resolves both providers and hands them to newInstance, which constructs a new fetcher on each
 * call. The static create wraps the constructor.
 */
package dk.meldenia.coopplus.bonus.data.coop;

import dk.meldenia.coopplus.bonus.data.coop.web.CoopBonusWebService;
import dk.meldenia.coopplus.core.auth.user.UserSession;

public final class BonusDataSourceFactory implements dagger.internal.Factory<CoopBonusFetcher> {
  private final javax.inject.Provider<CoopBonusWebService> webService;

  private final javax.inject.Provider<UserSession> userSession;

  public BonusDataSourceFactory(javax.inject.Provider<CoopBonusWebService> webService,
      javax.inject.Provider<UserSession> userSession) {
    this.webService = webService;
    this.userSession = userSession;
  }

  @Override
  public CoopBonusFetcher get() {
    // Providers are resolved in argument order, web service first, each time get() runs.
    return newInstance(webService.get(), userSession.get());
  }

  public static BonusDataSourceFactory create(javax.inject.Provider<CoopBonusWebService> webService,
      javax.inject.Provider<UserSession> userSession) {
    return new BonusDataSourceFactory(webService, userSession);
  }

  public static CoopBonusFetcher newInstance(CoopBonusWebService webService,
      UserSession userSession) {
    return new CoopBonusFetcher(webService, userSession);
  }
}
