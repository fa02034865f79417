package dk.meldenia.coopplus.core.navigation.handlers2;

import dk.meldenia.coopplus.core.navigation.AppDirections;

/**
 * Builds a MainTabLinkResolver from an AppDirections source.
 */
public final class ChatProvider implements h.b.d<MainTabLinkResolver> {
  private final k.a.a<AppDirections> appDirectionsProvider;

  public ChatProvider(k.a.a<AppDirections> appDirectionsProvider) {
    this.appDirectionsProvider = appDirectionsProvider;
  }

  public static ChatProvider create(k.a.a<AppDirections> appDirectionsProvider) {
    return new ChatProvider(appDirectionsProvider);
  }

  public static MainTabLinkResolver newInstance(AppDirections appDirections) {
    return new MainTabLinkResolver(appDirections);
  }

  /**
   * The source is read each time, and every call returns a new resolver.
   */
  @Override
  public MainTabLinkResolver get() {
    return newInstance(appDirectionsProvider.get());
  }
}
