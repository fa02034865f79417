package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.NavGraphProvider;
import h.b.d;
import k.a.a;

/**
 * Builds a PrimeNavigator from an AppDirections source and a NavGraphProvider source, a new one
 * per get() call.
 */
public final class NavigationStateFactory implements d<PrimeNavigator> {
  private final a<AppDirections> appDirectionsProvider;

  private final a<NavGraphProvider> navGraphProvider;

  public NavigationStateFactory(a<AppDirections> appDirectionsProvider,
      a<NavGraphProvider> navGraphProvider) {
    this.appDirectionsProvider = appDirectionsProvider;
    this.navGraphProvider = navGraphProvider;
  }

  public static NavigationStateFactory create(a<AppDirections> appDirectionsProvider,
      a<NavGraphProvider> navGraphProvider) {
    return new NavigationStateFactory(appDirectionsProvider, navGraphProvider);
  }

  public static PrimeNavigator newInstance(AppDirections appDirections, NavGraphProvider navGraphProvider) {
    return new PrimeNavigator(appDirections, navGraphProvider);
  }

  @Override
  public PrimeNavigator get() {
    // There are no null checks here: whatever each source returns goes straight to the
    // constructor.
    return newInstance(appDirectionsProvider.get(), navGraphProvider.get());
  }
}
