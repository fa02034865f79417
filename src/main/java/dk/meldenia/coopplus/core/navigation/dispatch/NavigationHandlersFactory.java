/*
 * Builds DeepLinkDispatcher instances for Dagger. get() pulls the resolver set and the
 * ResourceLookup from their providers at call time and passes them to the dispatcher constructor.
 * create() wraps providers, and newInstance() takes values the caller already holds.
 */
package dk.meldenia.coopplus.core.navigation.dispatch;

import dk.meldenia.coopplus.core.resources.ResourceLookup;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Set;

public final class NavigationHandlersFactory implements Factory<DeepLinkDispatcher> {
  private final Provider<Set<LinkResolver>> handlersProvider;

  private final Provider<ResourceLookup> trackerProvider;

  public NavigationHandlersFactory(
          Provider<Set<LinkResolver>> handlersProvider,
          Provider<ResourceLookup> trackerProvider) {
    this.handlersProvider = handlersProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DeepLinkDispatcher get() {
    // Both providers are read on every call, so each call constructs a new DeepLinkDispatcher.
    // Argument order must match the constructor: resolvers first, then the ResourceLookup.
    return new DeepLinkDispatcher(handlersProvider.get(), trackerProvider.get());
  }

  public static NavigationHandlersFactory create(
          Provider<Set<LinkResolver>> handlersProvider,
          Provider<ResourceLookup> trackerProvider) {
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
