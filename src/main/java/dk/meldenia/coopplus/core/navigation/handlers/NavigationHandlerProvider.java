package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;

/**
 * Builds an OnlinePayNavigator from a single AppDirections source.
 */
public final class NavigationHandlerProvider implements h.b.d<OnlinePayNavigator> {
  private final k.a.a<AppDirections> appDirectionsProvider;

  public NavigationHandlerProvider(k.a.a<AppDirections> appDirectionsProvider) {
    this.appDirectionsProvider = appDirectionsProvider;
  }

  public static NavigationHandlerProvider create(k.a.a<AppDirections> appDirectionsProvider) {
    return new NavigationHandlerProvider(appDirectionsProvider);
  }

  public static OnlinePayNavigator newInstance(AppDirections appDirections) {
    return new OnlinePayNavigator(appDirections);
  }

  /**
   * The source is read again on each call, and each call returns a new navigator.
   */
  @Override
  public OnlinePayNavigator get() {
    return newInstance(appDirectionsProvider.get());
  }
}
