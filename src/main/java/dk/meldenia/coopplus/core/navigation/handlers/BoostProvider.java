/*
 * Supplies FaqAboutLinkHandler objects to dagger's graph by holding a provider of AppDirections
 * and, on each get call, handing the value that provider returns to newInstance.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;

public final class BoostProvider implements dagger.internal.Factory<FaqAboutLinkHandler> {
  private final javax.inject.Provider<AppDirections> appDirectionsProvider;

  public BoostProvider(javax.inject.Provider<AppDirections> appDirectionsProvider) {
    this.appDirectionsProvider = appDirectionsProvider;
  }

  public static BoostProvider create(javax.inject.Provider<AppDirections> appDirectionsProvider) {
    return new BoostProvider(appDirectionsProvider);
  }

  public static FaqAboutLinkHandler newInstance(AppDirections appDirections) {
    return new FaqAboutLinkHandler(appDirections);
  }

  @Override
  public FaqAboutLinkHandler get() {
    // No instance is stored by this factory, so two get calls build two separate handlers.
    return newInstance(appDirectionsProvider.get());
  }
}
