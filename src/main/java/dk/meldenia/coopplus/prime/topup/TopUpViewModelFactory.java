/*
 * Supplies EMoneyStatusProvider objects to Dagger: get() resolves a TopUpRepository, an
 * AccountRepository and a PrimeRepository, in that order, and passes them to newInstance, which
 * calls the constructor. create() and newInstance are static, so callers can build either the
 * factory or the object without an existing instance.
 */
package dk.meldenia.coopplus.prime.topup;

import dk.meldenia.coopplus.accounts.data.AccountRepository;
import dk.meldenia.coopplus.prime.data.PrimeRepository;
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository;

public final class TopUpViewModelFactory implements dagger.internal.Factory<EMoneyStatusProvider> {
  private final javax.inject.Provider<TopUpRepository> repositoryProvider;

  private final javax.inject.Provider<AccountRepository> accountsProvider;

  private final javax.inject.Provider<PrimeRepository> profileProvider;

  public TopUpViewModelFactory(javax.inject.Provider<TopUpRepository> repositoryProvider,
      javax.inject.Provider<AccountRepository> accountsProvider, javax.inject.Provider<PrimeRepository> profileProvider) {
    this.repositoryProvider = repositoryProvider;
    this.accountsProvider = accountsProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public EMoneyStatusProvider get() {
    // A new EMoneyStatusProvider is built on every call, and the three providers are queried left
    // to right because Java evaluates arguments in that order.
    return newInstance(repositoryProvider.get(), accountsProvider.get(), profileProvider.get());
  }

  public static TopUpViewModelFactory create(javax.inject.Provider<TopUpRepository> repositoryProvider,
      javax.inject.Provider<AccountRepository> accountsProvider, javax.inject.Provider<PrimeRepository> profileProvider) {
    return new TopUpViewModelFactory(repositoryProvider, accountsProvider, profileProvider);
  }

  public static EMoneyStatusProvider newInstance(TopUpRepository repository,
      AccountRepository accounts, PrimeRepository profile) {
    return new EMoneyStatusProvider(repository, accounts, profile);
  }
}
