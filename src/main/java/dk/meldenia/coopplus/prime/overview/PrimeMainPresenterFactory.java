/*
 * Builds PrimeOverviewViewModel instances from five Providers. The constructor and create only
 * store them, get() resolves all five and constructs a new view model per call, and
 * newPrimeMainPresenter builds one from resolved instances. The five dependency types all appear
 * in PrimeAccountViewModelFactory too, but here PrimeRepository comes last rather than third. An
 * instance can act as the Provider that PrimeMainFragmentMembersInjector gives the fragment.
 */
package dk.meldenia.coopplus.prime.overview;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.prime.data.PrimeRepository;
import dk.meldenia.coopplus.prime.di.PrimeNavigationActions;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;
import dk.meldenia.coopplus.prime.topup.EMoneyStatusProvider;
import javax.inject.Provider;

public final class PrimeMainPresenterFactory implements Factory<PrimeOverviewViewModel> {
  private final Provider<DialogPresenter> dialogManagerProvider;

  private final Provider<EMoneyStatusProvider> topUpHandlerProvider;

  /**
   * Provider of PrimeNavigationActions, the third constructor argument here.
   */
  private final Provider<PrimeNavigationActions> balanceProvider;

  private final Provider<PrimeNavigator> stateProvider;

  private final Provider<PrimeRepository> primeRepositoryProvider;

  public PrimeMainPresenterFactory(
      Provider<DialogPresenter> dialogManagerProvider,
      Provider<EMoneyStatusProvider> topUpHandlerProvider,
      Provider<PrimeNavigationActions> balanceProvider,
      Provider<PrimeNavigator> stateProvider,
      Provider<PrimeRepository> primeRepositoryProvider) {
    this.dialogManagerProvider = dialogManagerProvider;
    this.topUpHandlerProvider = topUpHandlerProvider;
    this.balanceProvider = balanceProvider;
    this.stateProvider = stateProvider;
    this.primeRepositoryProvider = primeRepositoryProvider;
  }

  @Override
  public PrimeOverviewViewModel get() {
    // Arguments follow this view model's own constructor order; the five types differ, so a
    // swapped pair fails to compile.
    return new PrimeOverviewViewModel(
        dialogManagerProvider.get(),
        topUpHandlerProvider.get(),
        balanceProvider.get(),
        stateProvider.get(),
        primeRepositoryProvider.get());
  }

  /**
   * Stores the Providers only; none of them is called until get().
   */
  public static PrimeMainPresenterFactory create(
      Provider<DialogPresenter> dialogManagerProvider,
      Provider<EMoneyStatusProvider> topUpHandlerProvider,
      Provider<PrimeNavigationActions> balanceProvider,
      Provider<PrimeNavigator> stateProvider,
      Provider<PrimeRepository> primeRepositoryProvider) {
    return new PrimeMainPresenterFactory(
        dialogManagerProvider,
        topUpHandlerProvider,
        balanceProvider,
        stateProvider,
        primeRepositoryProvider);
  }

  /** Proxies {@link PrimeOverviewViewModel#PrimeOverviewViewModel(DialogPresenter, EMoneyStatusProvider, PrimeNavigationActions, PrimeNavigator, PrimeRepository)}. */
  public static PrimeOverviewViewModel newPrimeMainPresenter(
      DialogPresenter dialogManager,
      EMoneyStatusProvider topUpHandler,
      PrimeNavigationActions balanceProvider,
      PrimeNavigator state,
      PrimeRepository primeRepository) {
    // Returns a PrimeOverviewViewModel built straight from the given instances, with no Provider
    // involved.
    return new PrimeOverviewViewModel(
        dialogManager, topUpHandler, balanceProvider, state, primeRepository);
  }
}
