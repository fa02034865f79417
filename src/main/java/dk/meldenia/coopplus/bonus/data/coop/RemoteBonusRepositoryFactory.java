package dk.meldenia.coopplus.bonus.data.coop;

import dk.meldenia.coopplus.accounts.data.AccountRepository;
import dk.meldenia.coopplus.bonus.data.coop.web.CoopBonusWebService;
import dk.meldenia.coopplus.core.auth.user.UserSession;

/**
 * Builds a RemoteBonusRepository from three providers. The providers are read only when get()
 * runs, not at construction, so each get() takes their current instances and creates a new
 * repository.
 */
public final class RemoteBonusRepositoryFactory implements h.b.d<RemoteBonusRepository> {
  private final k.a.a<AccountRepository> accountsRepository;

  private final k.a.a<CoopBonusWebService> webService;

  private final k.a.a<UserSession> userSession;

  public RemoteBonusRepositoryFactory(k.a.a<AccountRepository> accountsRepository,
      k.a.a<CoopBonusWebService> webService, k.a.a<UserSession> userSession) {
    this.accountsRepository = accountsRepository;
    this.webService = webService;
    this.userSession = userSession;
  }

  @Override
  public RemoteBonusRepository get() {
    // The argument order must match the RemoteBonusRepository constructor: accounts, web service,
    // then session.
    return newInstance(accountsRepository.get(), webService.get(), userSession.get());
  }

  public static RemoteBonusRepositoryFactory create(
      k.a.a<AccountRepository> accountsRepository,
      k.a.a<CoopBonusWebService> webService, k.a.a<UserSession> userSession) {
    return new RemoteBonusRepositoryFactory(accountsRepository, webService, userSession);
  }

  public static RemoteBonusRepository newInstance(AccountRepository accountsRepository,
      CoopBonusWebService webService, UserSession userSession) {
    return new RemoteBonusRepository(accountsRepository, webService, userSession);
  }
}
