package dk.meldenia.coopplus.core.navigation.handlers2;

import dk.meldenia.coopplus.core.navigation.AppDirections;
import h.b.d;
import k.a.a;

/**
 * Builds a ReceiptLinkHandler from the AppDirections source. Every get call creates a new handler.
 */
public final class HomeRouteFactory implements d<ReceiptLinkHandler> {
  private final a<AppDirections> navigationProvider;

  public HomeRouteFactory(a<AppDirections> navigationProvider) {
    this.navigationProvider = navigationProvider;
  }

  @Override
  public ReceiptLinkHandler get() {
    return newInstance(navigationProvider.get());
  }

  public static HomeRouteFactory create(a<AppDirections> navigationProvider) {
    return new HomeRouteFactory(navigationProvider);
  }

  public static ReceiptLinkHandler newInstance(AppDirections navigation) {
    return new ReceiptLinkHandler(navigation);
  }
}
