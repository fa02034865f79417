package dk.meldenia.coopplus.core.navigation.handlers2;

import dk.meldenia.coopplus.core.navigation.AppDirections;
import h.b.d;
import k.a.a;

/**
 * Builds a PrimeLinkHandler from the held AppDirections source. The factory keeps the source,
 * never a built handler.
 */
public final class LinkHandlerFactory implements d<PrimeLinkHandler> {
  private final a<AppDirections> navigationProvider;

  public LinkHandlerFactory(a<AppDirections> navigationProvider) {
    this.navigationProvider = navigationProvider;
  }

  @Override
  public PrimeLinkHandler get() {
    // Each call reads the source again and returns a new handler.
    return newInstance(navigationProvider.get());
  }

  public static LinkHandlerFactory create(a<AppDirections> navigationProvider) {
    return new LinkHandlerFactory(navigationProvider);
  }

  public static PrimeLinkHandler newInstance(AppDirections navigation) {
    return new PrimeLinkHandler(navigation);
  }
}
