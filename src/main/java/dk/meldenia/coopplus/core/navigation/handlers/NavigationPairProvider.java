/*
 * Creates PartnersNavigator instances for dagger from a provider of AppDirections and a provider
 * of NavGraphProvider. get asks each provider for a value and passes the pair to newInstance,
 * which builds the navigator with AppDirections first and the nav graph second.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.NavGraphProvider;

public final class NavigationPairProvider implements dagger.internal.Factory<PartnersNavigator> {
  private final javax.inject.Provider<AppDirections> appDirectionsProvider;

  /**
   * A javax.inject.Provider whose get yields a NavGraphProvider; the navigator receives that
   * object, not this wrapper.
   */
  private final javax.inject.Provider<NavGraphProvider> navGraphProvider;

  public NavigationPairProvider(javax.inject.Provider<AppDirections> appDirectionsProvider,
      javax.inject.Provider<NavGraphProvider> navGraphProvider) {
    this.appDirectionsProvider = appDirectionsProvider;
    this.navGraphProvider = navGraphProvider;
  }

  public static NavigationPairProvider create(javax.inject.Provider<AppDirections> appDirectionsProvider,
      javax.inject.Provider<NavGraphProvider> navGraphProvider) {
    return new NavigationPairProvider(appDirectionsProvider, navGraphProvider);
  }

  public static PartnersNavigator newInstance(AppDirections appDirections, NavGraphProvider navGraph) {
    return new PartnersNavigator(appDirections, navGraph);
  }

  @Override
  public PartnersNavigator get() {
    return newInstance(appDirectionsProvider.get(), navGraphProvider.get());
  }
}
