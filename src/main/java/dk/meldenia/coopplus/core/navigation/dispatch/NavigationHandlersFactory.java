package dk.meldenia.coopplus.core.navigation.dispatch;

import dk.meldenia.coopplus.core.resources.ResourceLookup;

import h.b.d;

import k.a.a;

import java.util.Set;

/**
 * Builds a DeepLinkDispatcher from the resolver set and the ResourceLookup returned by its two
 * providers.
 */
public final class NavigationHandlersFactory implements d<DeepLinkDispatcher> {
  private final a<Set<LinkResolver>> handlersProvider;

  private final a<ResourceLookup> trackerProvider;

  public NavigationHandlersFactory(
          a<Set<LinkResolver>> handlersProvider,
          a<ResourceLookup> trackerProvider) {
    this.handlersProvider = handlersProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DeepLinkDispatcher get() {
    // Each call builds a new dispatcher from whatever the providers return at that moment. Nothing
    // is kept between calls.
    return new DeepLinkDispatcher(handlersProvider.get(), trackerProvider.get());
  }

  public static NavigationHandlersFactory create(
          a<Set<LinkResolver>> handlersProvider,
          a<ResourceLookup> trackerProvider) {
    return new NavigationHandlersFactory(handlersProvider, trackerProvider);
  }

  /**
   * Proxies {@link DeepLinkDispatcher#DeepLinkDispatcher}.
   */
  public static DeepLinkDispatcher newInstance(
          Set<LinkResolver> handlers,
          ResourceLookup tracker) {
    return new DeepLinkDispatcher(handlers, tracker);
  }
}
