/*
 * Supplies BonusAppLinkHandler objects to dagger's dependency graph: create wraps the
 * AppDirections provider, and each get call pulls one AppDirections from it and passes it to
 * newInstance, which builds the handler.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;

public final class BasketProvider implements dagger.internal.Factory<BonusAppLinkHandler> {
  private final javax.inject.Provider<AppDirections> appDirectionsProvider;

  public BasketProvider(javax.inject.Provider<AppDirections> appDirectionsProvider) {
    this.appDirectionsProvider = appDirectionsProvider;
  }

  public static BasketProvider create(javax.inject.Provider<AppDirections> appDirectionsProvider) {
    return new BasketProvider(appDirectionsProvider);
  }

  public static BonusAppLinkHandler newInstance(AppDirections appDirections) {
    return new BonusAppLinkHandler(appDirections);
  }

  @Override
  public BonusAppLinkHandler get() {
    // Nothing is cached here, so every get call yields a distinct handler.
    return newInstance(appDirectionsProvider.get());
  }
}
