/*
 * Produces BonusStatementNavigator objects for dependency injection, wiring in directions, the
 * navigation graph, a NetworkManager and a DialogPresenter. Each get() resolves the four sources
 * in that order and builds a new navigator through newInstance.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.NavGraphProvider;
import dk.meldenia.coopplus.core.services.NetworkManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NavigationControllerFactory implements Factory<BonusStatementNavigator> {
  private final Provider<AppDirections> appDirectionsProvider;

  /**
   * Holds the NavGraphProvider source under the name router. newInstance and the constructor
   * receive it as their second argument.
   */
  private final Provider<NavGraphProvider> routerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * Source of the DialogPresenter, passed as the last argument.
   */
  private final Provider<DialogPresenter> dialogsProvider;

  public NavigationControllerFactory(Provider<AppDirections> appDirectionsProvider,
      Provider<NavGraphProvider> routerProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<DialogPresenter> dialogsProvider) {
    this.appDirectionsProvider = appDirectionsProvider;
    this.routerProvider = routerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.dialogsProvider = dialogsProvider;
  }

  public static NavigationControllerFactory create(
      Provider<AppDirections> appDirectionsProvider, Provider<NavGraphProvider> routerProvider,
      Provider<NetworkManager> networkManagerProvider, Provider<DialogPresenter> dialogsProvider) {
    return new NavigationControllerFactory(appDirectionsProvider, routerProvider, networkManagerProvider, dialogsProvider);
  }

  /**
   * The four types differ, so the compiler checks the argument order. newInstance adds no checks
   * of its own.
   */
  public static BonusStatementNavigator newInstance(AppDirections appDirections, NavGraphProvider router,
      NetworkManager networkManager, DialogPresenter dialogs) {
    return new BonusStatementNavigator(appDirections, router, networkManager, dialogs);
  }

  @Override
  public BonusStatementNavigator get() {
    // A throwing source aborts the call before later sources are resolved and before any navigator
    // exists.
    return newInstance(appDirectionsProvider.get(), routerProvider.get(), networkManagerProvider.get(), dialogsProvider.get());
  }
}
