/*
 * Hands FindStoreAppLinkHandler instances to dagger: get pulls an AppDirections from the stored
 * provider and newInstance builds the handler from it.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;

public final class WalletProvider implements dagger.internal.Factory<FindStoreAppLinkHandler> {
  private final javax.inject.Provider<AppDirections> appDirectionsProvider;

  public WalletProvider(javax.inject.Provider<AppDirections> appDirectionsProvider) {
    this.appDirectionsProvider = appDirectionsProvider;
  }

  public static WalletProvider create(javax.inject.Provider<AppDirections> appDirectionsProvider) {
    return new WalletProvider(appDirectionsProvider);
  }

  public static FindStoreAppLinkHandler newInstance(AppDirections appDirections) {
    return new FindStoreAppLinkHandler(appDirections);
  }

  @Override
  public FindStoreAppLinkHandler get() {
    // The AppDirections is fetched at call time, not at construction, and each call yields a
    // distinct handler.
    return newInstance(appDirectionsProvider.get());
  }
}
