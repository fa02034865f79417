/*
 * Acts as dagger's factory for MainTabLinkResolver: the AppDirections provider given to create or
 * to the constructor is kept, and get asks it for a value each time before building the resolver.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;

public final class ChatProvider implements dagger.internal.Factory<MainTabLinkResolver> {
  private final javax.inject.Provider<AppDirections> appDirectionsProvider;

  public ChatProvider(javax.inject.Provider<AppDirections> appDirectionsProvider) {
    this.appDirectionsProvider = appDirectionsProvider;
  }

  public static ChatProvider create(javax.inject.Provider<AppDirections> appDirectionsProvider) {
    return new ChatProvider(appDirectionsProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold an AppDirections.
   */
  public static MainTabLinkResolver newInstance(AppDirections appDirections) {
    return new MainTabLinkResolver(appDirections);
  }

  @Override
  public MainTabLinkResolver get() {
    return newInstance(appDirectionsProvider.get());
  }
}
