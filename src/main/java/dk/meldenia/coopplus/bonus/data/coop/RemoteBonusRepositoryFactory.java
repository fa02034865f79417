/*
 * Dagger factory that assembles a CoopBonusRepository from an account repository, the bonus web
 * service and the user session. The constructor only stores the three providers. get() resolves
 * them and passes the results to newInstance, which creates a new repository on each call.
 * newInstance can also be called directly with ready-made dependencies, bypassing the providers.
 */
package dk.meldenia.coopplus.bonus.data.coop;

import dk.meldenia.coopplus.accounts.data.AccountRepository;
import dk.meldenia.coopplus.bonus.data.coop.web.CoopBonusWebService;
import dk.meldenia.coopplus.core.auth.user.UserSession;

public final class RemoteBonusRepositoryFactory implements dagger.internal.Factory<CoopBonusRepository> {
  private final javax.inject.Provider<AccountRepository> accountsRepository;

  private final javax.inject.Provider<CoopBonusWebService> webService;

  private final javax.inject.Provider<UserSession> userSession;

  public RemoteBonusRepositoryFactory(javax.inject.Provider<AccountRepository> accountsRepository,
      javax.inject.Provider<CoopBonusWebService> webService, javax.inject.Provider<UserSession> userSession) {
    this.accountsRepository = accountsRepository;
    this.webService = webService;
    this.userSession = userSession;
  }

  @Override
  public CoopBonusRepository get() {
    // Providers resolve left to right, so if the account repository provider fails, the others are
    // never touched.
    return newInstance(accountsRepository.get(), webService.get(), userSession.get());
  }

  public static RemoteBonusRepositoryFactory create(
      javax.inject.Provider<AccountRepository> accountsRepository,
      javax.inject.Provider<CoopBonusWebService> webService, javax.inject.Provider<UserSession> userSession) {
    return new RemoteBonusRepositoryFactory(accountsRepository, webService, userSession);
  }

  public static CoopBonusRepository newInstance(AccountRepository accountsRepository,
      CoopBonusWebService webService, UserSession userSession) {
    return new CoopBonusRepository(accountsRepository, webService, userSession);
  }
}
