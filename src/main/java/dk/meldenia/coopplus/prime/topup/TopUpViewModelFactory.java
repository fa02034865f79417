package dk.meldenia.coopplus.prime.topup;

import dk.meldenia.coopplus.accounts.data.AccountRepository;
import dk.meldenia.coopplus.prime.data.PrimeRepository;
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository;

public final class TopUpViewModelFactory implements h.b.d<EMoneyStatusProvider> {
  private final k.a.a<TopUpRepository> repositoryProvider;

  private final k.a.a<AccountRepository> accountsProvider;

  private final k.a.a<PrimeRepository> profileProvider;

  public TopUpViewModelFactory(k.a.a<TopUpRepository> repositoryProvider,
      k.a.a<AccountRepository> accountsProvider, k.a.a<PrimeRepository> profileProvider) {
    this.repositoryProvider = repositoryProvider;
    this.accountsProvider = accountsProvider;
    this.profileProvider = profileProvider;
  }

  /**
   * Each call creates a new EMoneyStatusProvider and asks all three providers again, so any
   * sharing depends on what those providers return.
   */
  @Override
  public EMoneyStatusProvider get() {
    return newInstance(repositoryProvider.get(), accountsProvider.get(), profileProvider.get());
  }

  public static TopUpViewModelFactory create(k.a.a<TopUpRepository> repositoryProvider,
      k.a.a<AccountRepository> accountsProvider, k.a.a<PrimeRepository> profileProvider) {
    return new TopUpViewModelFactory(repositoryProvider, accountsProvider, profileProvider);
  }

  /**
   * Arguments are positional and must follow the EMoneyStatusProvider constructor: top-up
   * repository, account repository, then the prime repository.
   */
  public static EMoneyStatusProvider newInstance(TopUpRepository repository,
      AccountRepository accounts, PrimeRepository profile) {
    return new EMoneyStatusProvider(repository, accounts, profile);
  }
}
