package dk.meldenia.coopplus.core.navigation.handlers2;

import dk.meldenia.coopplus.core.navigation.AppDirections;
import h.b.d;
import k.a.a;

/**
 * Builds a FoodInspirationLinkHandler. Only the AppDirections source is kept, so nothing built is
 * reused.
 */
public final class LinkRouterFactory implements d<FoodInspirationLinkHandler> {
  private final a<AppDirections> navigationProvider;

  public LinkRouterFactory(a<AppDirections> navigationProvider) {
    this.navigationProvider = navigationProvider;
  }

  @Override
  public FoodInspirationLinkHandler get() {
    // Every call reads the source again, so two calls give two distinct handlers.
    return newInstance(navigationProvider.get());
  }

  public static LinkRouterFactory create(a<AppDirections> navigationProvider) {
    return new LinkRouterFactory(navigationProvider);
  }

  public static FoodInspirationLinkHandler newInstance(AppDirections navigation) {
    return new FoodInspirationLinkHandler(navigation);
  }
}
