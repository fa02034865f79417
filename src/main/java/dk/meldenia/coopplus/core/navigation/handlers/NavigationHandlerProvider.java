/*
 * Supplies OnlinePayNavigator objects to dagger; the AppDirections provider passed at construction
 * is queried on every get call and its result handed to newInstance.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;

public final class NavigationHandlerProvider implements dagger.internal.Factory<OnlinePayNavigator> {
  private final javax.inject.Provider<AppDirections> appDirectionsProvider;

  public NavigationHandlerProvider(javax.inject.Provider<AppDirections> appDirectionsProvider) {
    this.appDirectionsProvider = appDirectionsProvider;
  }

  public static NavigationHandlerProvider create(javax.inject.Provider<AppDirections> appDirectionsProvider) {
    return new NavigationHandlerProvider(appDirectionsProvider);
  }

  public static OnlinePayNavigator newInstance(AppDirections appDirections) {
    return new OnlinePayNavigator(appDirections);
  }

  @Override
  public OnlinePayNavigator get() {
    // Because newInstance always calls the constructor, nothing is shared between calls and each
    // get returns a fresh navigator.
    return newInstance(appDirectionsProvider.get());
  }
}
