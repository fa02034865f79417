/*
 * Serves as dagger's factory for Co2AppLinkHandler, keeping a provider of AppDirections and
 * forwarding its value to newInstance whenever get is called.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;

public final class StoreProvider implements dagger.internal.Factory<Co2AppLinkHandler> {
  private final javax.inject.Provider<AppDirections> appDirectionsProvider;

  public StoreProvider(javax.inject.Provider<AppDirections> appDirectionsProvider) {
    this.appDirectionsProvider = appDirectionsProvider;
  }

  /**
   * Equivalent to the public constructor; both only store the provider for later get calls.
   */
  public static StoreProvider create(javax.inject.Provider<AppDirections> appDirectionsProvider) {
    return new StoreProvider(appDirectionsProvider);
  }

  public static Co2AppLinkHandler newInstance(AppDirections appDirections) {
    return new Co2AppLinkHandler(appDirections);
  }

  @Override
  public Co2AppLinkHandler get() {
    return newInstance(appDirectionsProvider.get());
  }
}
