package dk.meldenia.coopplus.core.navigation.handlers2;

import dk.meldenia.coopplus.core.navigation.AppDirections;
import h.b.d;
import k.a.a;

/**
 * Builds a ProfileLinkHandler from the AppDirections source. No instance is cached here.
 */
public final class RouteHandlerFactory implements d<ProfileLinkHandler> {
  private final a<AppDirections> navigationProvider;

  public RouteHandlerFactory(a<AppDirections> navigationProvider) {
    this.navigationProvider = navigationProvider;
  }

  @Override
  public ProfileLinkHandler get() {
    return newInstance(navigationProvider.get());
  }

  public static RouteHandlerFactory create(a<AppDirections> navigationProvider) {
    return new RouteHandlerFactory(navigationProvider);
  }

  /**
   * Lets a caller that already holds an AppDirections build the handler without a source.
   */
  public static ProfileLinkHandler newInstance(AppDirections navigation) {
    return new ProfileLinkHandler(navigation);
  }
}
