/*
 * Dagger factory that turns an AppDirections provider into ReceiptLinkHandler instances: create
 * wraps the provider, get reads it, and newInstance does the construction.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ReceiptLinkHandler from the AppDirections source. Every get call creates a new handler.
 */
public final class HomeRouteFactory implements Factory<ReceiptLinkHandler> {
  private final Provider<AppDirections> navigationProvider;

  public HomeRouteFactory(Provider<AppDirections> navigationProvider) {
    this.navigationProvider = navigationProvider;
  }

  @Override
  public ReceiptLinkHandler get() {
    // The provider is read on each call, so the handler receives whatever AppDirections the
    // provider yields at that moment.
    return newInstance(navigationProvider.get());
  }

  public static HomeRouteFactory create(Provider<AppDirections> navigationProvider) {
    return new HomeRouteFactory(navigationProvider);
  }

  /**
   * Both get and direct callers go through this method, so construction lives in one place.
   */
  public static ReceiptLinkHandler newInstance(AppDirections navigation) {
    return new ReceiptLinkHandler(navigation);
  }
}
