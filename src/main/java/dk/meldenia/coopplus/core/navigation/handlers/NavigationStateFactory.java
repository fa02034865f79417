/*
 * Produces PrimeNavigator objects for dependency injection from directions and the navigation
 * graph. get() resolves both and builds a new navigator through newInstance.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.NavGraphProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NavigationStateFactory implements Factory<PrimeNavigator> {
  private final Provider<AppDirections> appDirectionsProvider;

  private final Provider<NavGraphProvider> navGraphProvider;

  public NavigationStateFactory(Provider<AppDirections> appDirectionsProvider,
      Provider<NavGraphProvider> navGraphProvider) {
    this.appDirectionsProvider = appDirectionsProvider;
    this.navGraphProvider = navGraphProvider;
  }

  public static NavigationStateFactory create(Provider<AppDirections> appDirectionsProvider,
      Provider<NavGraphProvider> navGraphProvider) {
    return new NavigationStateFactory(appDirectionsProvider, navGraphProvider);
  }

  /**
   * Directions come first and the graph second, as in the fields and create. The types differ, so
   * a swapped call will not compile.
   */
  public static PrimeNavigator newInstance(AppDirections appDirections, NavGraphProvider navGraphProvider) {
    return new PrimeNavigator(appDirections, navGraphProvider);
  }

  @Override
  public PrimeNavigator get() {
    // No caching: two get() calls give two distinct PrimeNavigator objects.
    return newInstance(appDirectionsProvider.get(), navGraphProvider.get());
  }
}
