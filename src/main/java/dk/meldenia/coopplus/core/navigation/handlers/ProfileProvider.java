/*
 * Dagger factory for ShoppingListAppLinkHandler, wrapping a provider of AppDirections; get reads
 * from that provider and builds the handler through newInstance.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;

public final class ProfileProvider implements dagger.internal.Factory<ShoppingListAppLinkHandler> {
  private final javax.inject.Provider<AppDirections> appDirectionsProvider;

  public ProfileProvider(javax.inject.Provider<AppDirections> appDirectionsProvider) {
    this.appDirectionsProvider = appDirectionsProvider;
  }

  public static ProfileProvider create(javax.inject.Provider<AppDirections> appDirectionsProvider) {
    return new ProfileProvider(appDirectionsProvider);
  }

  /**
   * Constructs the handler from an AppDirections already in hand; get relies on this method, so
   * both paths create handlers the same way.
   */
  public static ShoppingListAppLinkHandler newInstance(AppDirections appDirections) {
    return new ShoppingListAppLinkHandler(appDirections);
  }

  @Override
  public ShoppingListAppLinkHandler get() {
    return newInstance(appDirectionsProvider.get());
  }
}
