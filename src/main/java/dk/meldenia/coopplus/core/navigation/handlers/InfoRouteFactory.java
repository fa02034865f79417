/*
 * Dagger factory that turns an AppDirections provider into PaymentLinkResolver instances: create
 * wraps the provider, get reads it, and newInstance builds the resolver.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a PaymentLinkResolver from the AppDirections source. Every get call creates a new
 * resolver.
 */
public final class InfoRouteFactory implements Factory<PaymentLinkResolver> {
  private final Provider<AppDirections> navigationProvider;

  public InfoRouteFactory(Provider<AppDirections> navigationProvider) {
    this.navigationProvider = navigationProvider;
  }

  @Override
  public PaymentLinkResolver get() {
    // The provider is read here rather than in the constructor, so nothing is fetched until a
    // resolver is requested.
    return newInstance(navigationProvider.get());
  }

  public static InfoRouteFactory create(Provider<AppDirections> navigationProvider) {
    return new InfoRouteFactory(navigationProvider);
  }

  /**
   * This method needs no provider, and get delegates to it so both paths build alike.
   */
  public static PaymentLinkResolver newInstance(AppDirections navigation) {
    return new PaymentLinkResolver(navigation);
  }
}
