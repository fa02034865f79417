/*
 * Dagger factory producing WebPayAppLinkHandler: get takes an AppDirections from the held provider
 * and forwards it to newInstance, which constructs the handler.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;

public final class HelpProvider implements dagger.internal.Factory<WebPayAppLinkHandler> {
  private final javax.inject.Provider<AppDirections> appDirectionsProvider;

  public HelpProvider(javax.inject.Provider<AppDirections> appDirectionsProvider) {
    this.appDirectionsProvider = appDirectionsProvider;
  }

  public static HelpProvider create(javax.inject.Provider<AppDirections> appDirectionsProvider) {
    return new HelpProvider(appDirectionsProvider);
  }

  /**
   * Usable directly when an AppDirections is already at hand, with no provider involved.
   */
  public static WebPayAppLinkHandler newInstance(AppDirections appDirections) {
    return new WebPayAppLinkHandler(appDirections);
  }

  @Override
  public WebPayAppLinkHandler get() {
    return newInstance(appDirectionsProvider.get());
  }
}
