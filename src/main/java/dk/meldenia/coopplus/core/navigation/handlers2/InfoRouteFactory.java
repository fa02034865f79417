package dk.meldenia.coopplus.core.navigation.handlers2;

import dk.meldenia.coopplus.core.navigation.AppDirections;
import h.b.d;
import k.a.a;

/**
 * Builds a PaymentLinkResolver from the AppDirections source. Every get call creates a new
 * resolver.
 */
public final class InfoRouteFactory implements d<PaymentLinkResolver> {
  private final a<AppDirections> navigationProvider;

  public InfoRouteFactory(a<AppDirections> navigationProvider) {
    this.navigationProvider = navigationProvider;
  }

  @Override
  public PaymentLinkResolver get() {
    return newInstance(navigationProvider.get());
  }

  public static InfoRouteFactory create(a<AppDirections> navigationProvider) {
    return new InfoRouteFactory(navigationProvider);
  }

  public static PaymentLinkResolver newInstance(AppDirections navigation) {
    return new PaymentLinkResolver(navigation);
  }
}
