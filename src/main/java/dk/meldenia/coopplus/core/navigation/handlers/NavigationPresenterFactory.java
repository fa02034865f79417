/*
 * Produces FaqNavigator objects for dependency injection from two sources, directions and the
 * navigation graph. Both are resolved afresh on every get() and passed through newInstance in that
 * order.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.NavGraphProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NavigationPresenterFactory implements Factory<FaqNavigator> {
  private final Provider<AppDirections> appDirectionsProvider;

  private final Provider<NavGraphProvider> navGraphProvider;

  public NavigationPresenterFactory(Provider<AppDirections> appDirectionsProvider,
      Provider<NavGraphProvider> navGraphProvider) {
    this.appDirectionsProvider = appDirectionsProvider;
    this.navGraphProvider = navGraphProvider;
  }

  public static NavigationPresenterFactory create(Provider<AppDirections> appDirectionsProvider,
      Provider<NavGraphProvider> navGraphProvider) {
    return new NavigationPresenterFactory(appDirectionsProvider, navGraphProvider);
  }

  /**
   * Order is directions, then graph, the same as the fields. The two types differ, so a swap will
   * not compile.
   */
  public static FaqNavigator newInstance(AppDirections appDirections, NavGraphProvider navGraphProvider) {
    return new FaqNavigator(appDirections, navGraphProvider);
  }

  @Override
  public FaqNavigator get() {
    // Each call yields a new FaqNavigator built from the values the two sources return at that
    // moment.
    return newInstance(appDirectionsProvider.get(), navGraphProvider.get());
  }
}
