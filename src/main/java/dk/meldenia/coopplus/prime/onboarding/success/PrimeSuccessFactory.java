/*
 * Builds PrimeSuccessViewModel instances from four Providers. The constructor and create store the
 * Providers; get() resolves all four and constructs a new view model on every call, and
 * newPrimeSuccessViewModel does the same from ready instances. An instance can serve as the
 * Provider held by PrimeSuccessFragmentMembersInjector.
 */
package dk.meldenia.coopplus.prime.onboarding.success;

import dagger.internal.Factory;
import dk.meldenia.coopplus.accounts.data.AccountRepository;
import dk.meldenia.coopplus.prime.data.PrimeRepository;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository;
import javax.inject.Provider;

public final class PrimeSuccessFactory implements Factory<PrimeSuccessViewModel> {
  private final Provider<AccountRepository> accountsRepositoryProvider;

  private final Provider<PrimeRepository> primeRepositoryProvider;

  private final Provider<PrimeNavigator> stateProvider;

  private final Provider<TopUpRepository> topUpRepositoryProvider;

  public PrimeSuccessFactory(
      Provider<AccountRepository> accountsRepositoryProvider,
      Provider<PrimeRepository> primeRepositoryProvider,
      Provider<PrimeNavigator> stateProvider,
      Provider<TopUpRepository> topUpRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.primeRepositoryProvider = primeRepositoryProvider;
    this.stateProvider = stateProvider;
    this.topUpRepositoryProvider = topUpRepositoryProvider;
  }

  @Override
  public PrimeSuccessViewModel get() {
    // Resolves the Providers in parameter order: AccountRepository, PrimeRepository,
    // PrimeNavigator, TopUpRepository. The four types differ, so a misordered argument is a
    // compile error.
    return new PrimeSuccessViewModel(
        accountsRepositoryProvider.get(), primeRepositoryProvider.get(), stateProvider.get(), topUpRepositoryProvider.get());
  }

  public static PrimeSuccessFactory create(
      Provider<AccountRepository> accountsRepositoryProvider,
      Provider<PrimeRepository> primeRepositoryProvider,
      Provider<PrimeNavigator> stateProvider,
      Provider<TopUpRepository> topUpRepositoryProvider) {
    // Stores the Providers only; none of them is called until get().
    return new PrimeSuccessFactory(
        accountsRepositoryProvider, primeRepositoryProvider, stateProvider, topUpRepositoryProvider);
  }

  /** Proxies {@link PrimeSuccessViewModel#PrimeSuccessViewModel(AccountRepository, PrimeRepository, PrimeNavigator, TopUpRepository)}. */
  public static PrimeSuccessViewModel newPrimeSuccessViewModel(
      AccountRepository accountsRepository,
      PrimeRepository primeRepository,
      PrimeNavigator state,
      TopUpRepository topUpRepository) {
    // Builds one view model directly, with no Provider involved; the arguments are passed exactly
    // as given.
    return new PrimeSuccessViewModel(accountsRepository, primeRepository, state, topUpRepository);
  }
}
