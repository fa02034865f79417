/*
 * Builds PrimeAccountViewModel instances from eight Providers. The constructor and create store
 * the Providers unresolved; get() calls each one in constructor-parameter order and passes the
 * results to a new view model on every call. newPrimeAccountViewModel constructs from instances
 * already in hand. As a Factory, which extends Provider, an instance can be the Provider that
 * PrimeOverviewMembersInjector places in a PrimeAccountFragment.
 */
package dk.meldenia.coopplus.prime.overview;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.prime.data.PrimeRepository;
import dk.meldenia.coopplus.prime.di.PrimeNavigationActions;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;
import dk.meldenia.coopplus.prime.topup.EMoneyStatusProvider;
import javax.inject.Provider;

public final class PrimeAccountViewModelFactory implements Factory<PrimeAccountViewModel> {
  private final Provider<DialogPresenter> dialogManagerProvider;

  /**
   * Supplies the EMoneyStatusProvider argument, second in the constructor.
   */
  private final Provider<EMoneyStatusProvider> topUpHandlerProvider;

  private final Provider<PrimeRepository> primeRepositoryProvider;

  /**
   * Holds a Provider of PrimeNavigationActions, the fourth constructor argument.
   */
  private final Provider<PrimeNavigationActions> balanceProvider;

  private final Provider<PrimeNavigator> stateProvider;

  private final Provider<StringResolver> resourcesProvider;

  /**
   * Supplies the ColorResources argument, seventh in the constructor.
   */
  private final Provider<ColorResources> navigationHandlerProvider;

  private final Provider<TrackingManager> analyticsTrackerProvider;

  public PrimeAccountViewModelFactory(
      Provider<DialogPresenter> dialogManagerProvider,
      Provider<EMoneyStatusProvider> topUpHandlerProvider,
      Provider<PrimeRepository> primeRepositoryProvider,
      Provider<PrimeNavigationActions> balanceProvider,
      Provider<PrimeNavigator> stateProvider,
      Provider<StringResolver> resourcesProvider,
      Provider<ColorResources> navigationHandlerProvider,
      Provider<TrackingManager> analyticsTrackerProvider) {
    // Stored without null checks; a null Provider surfaces only as a NullPointerException inside
    // get().
    this.dialogManagerProvider = dialogManagerProvider;
    this.topUpHandlerProvider = topUpHandlerProvider;
    this.primeRepositoryProvider = primeRepositoryProvider;
    this.balanceProvider = balanceProvider;
    this.stateProvider = stateProvider;
    this.resourcesProvider = resourcesProvider;
    this.navigationHandlerProvider = navigationHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public PrimeAccountViewModel get() {
    // All eight parameter types are distinct, so the compiler rejects a reordered argument list. A
    // new view model is returned on each call, and an exception from any Provider aborts
    // construction after the earlier Providers have run.
    return new PrimeAccountViewModel(
        dialogManagerProvider.get(),
        topUpHandlerProvider.get(),
        primeRepositoryProvider.get(),
        balanceProvider.get(),
        stateProvider.get(),
        resourcesProvider.get(),
        navigationHandlerProvider.get(),
        analyticsTrackerProvider.get());
  }

  public static PrimeAccountViewModelFactory create(
      Provider<DialogPresenter> dialogManagerProvider,
      Provider<EMoneyStatusProvider> topUpHandlerProvider,
      Provider<PrimeRepository> primeRepositoryProvider,
      Provider<PrimeNavigationActions> balanceProvider,
      Provider<PrimeNavigator> stateProvider,
      Provider<StringResolver> resourcesProvider,
      Provider<ColorResources> navigationHandlerProvider,
      Provider<TrackingManager> analyticsTrackerProvider) {
    // Equivalent to the constructor; dependencies are still resolved only later, in get().
    return new PrimeAccountViewModelFactory(
        dialogManagerProvider,
        topUpHandlerProvider,
        primeRepositoryProvider,
        balanceProvider,
        stateProvider,
        resourcesProvider,
        navigationHandlerProvider,
        analyticsTrackerProvider);
  }

  /** Proxies {@link PrimeAccountViewModel#PrimeAccountViewModel(DialogPresenter, EMoneyStatusProvider, PrimeRepository, PrimeNavigationActions, PrimeNavigator, StringResolver, ColorResources, TrackingManager)}. */
  public static PrimeAccountViewModel newPrimeAccountViewModel(
      DialogPresenter dialogManager,
      EMoneyStatusProvider topUpHandler,
      PrimeRepository primeRepository,
      PrimeNavigationActions balanceProvider,
      PrimeNavigator state,
      StringResolver resources,
      ColorResources navigationHandler,
      TrackingManager analyticsTracker) {
    // Unlike the field of the same name, the balanceProvider parameter here is a
    // PrimeNavigationActions instance, not a Provider.
    return new PrimeAccountViewModel(
        dialogManager,
        topUpHandler,
        primeRepository,
        balanceProvider,
        state,
        resources,
        navigationHandler,
        analyticsTracker);
  }
}
