/*
 * Supplies ProfileLinkHandler instances to Dagger from a single AppDirections provider that is
 * stored but not resolved until get.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RouteHandlerFactory implements Factory<ProfileLinkHandler> {
  private final Provider<AppDirections> navigationProvider;

  public RouteHandlerFactory(Provider<AppDirections> navigationProvider) {
    this.navigationProvider = navigationProvider;
  }

  @Override
  public ProfileLinkHandler get() {
    // Each call resolves the provider again and returns a new handler, since this factory keeps no
    // instance of its own.
    return newInstance(navigationProvider.get());
  }

  public static RouteHandlerFactory create(Provider<AppDirections> navigationProvider) {
    return new RouteHandlerFactory(navigationProvider);
  }

  public static ProfileLinkHandler newInstance(AppDirections navigation) {
    return new ProfileLinkHandler(navigation);
  }
}
