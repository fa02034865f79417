/*
 * Dagger factory that builds an AccountRepository from four providers. create only stores the
 * providers, so no dependency is resolved until get runs. get then takes one value from each
 * provider and passes them to newInstance, which calls the repository constructor directly.
 */
package dk.meldenia.coopplus.accounts.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.cache.KeyValueStore;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountsRepositoryFactory implements Factory<AccountRepository> {
  private final Provider<AccountsWebService> accountsWebServiceProvider;

  private final Provider<UserSession> authUserProvider;

  private final Provider<AccountBalanceDao> balanceDaoProvider;

  // Supplies the KeyValueStore that becomes the repository's last constructor argument.
  private final Provider<KeyValueStore> databaseProvider;

  public AccountsRepositoryFactory(Provider<AccountsWebService> accountsWebServiceProvider,
      Provider<UserSession> authUserProvider, Provider<AccountBalanceDao> balanceDaoProvider,
      Provider<KeyValueStore> databaseProvider) {
    this.accountsWebServiceProvider = accountsWebServiceProvider;
    this.authUserProvider = authUserProvider;
    this.balanceDaoProvider = balanceDaoProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AccountRepository get() {
    // Each call builds a new AccountRepository; arguments follow the constructor order of web
    // service, session, DAO, store.
    return newInstance(accountsWebServiceProvider.get(), authUserProvider.get(), balanceDaoProvider.get(), databaseProvider.get());
  }

  public static AccountsRepositoryFactory create(
      Provider<AccountsWebService> accountsWebServiceProvider,
      Provider<UserSession> authUserProvider, Provider<AccountBalanceDao> balanceDaoProvider,
      Provider<KeyValueStore> databaseProvider) {
    return new AccountsRepositoryFactory(accountsWebServiceProvider, authUserProvider, balanceDaoProvider, databaseProvider);
  }

  // Static entry point that builds the repository from ready values, without using any providers.
  public static AccountRepository newInstance(AccountsWebService accountsWebService,
      UserSession authUser, AccountBalanceDao balanceDao, KeyValueStore database) {
    return new AccountRepository(accountsWebService, authUser, balanceDao, database);
  }
}
