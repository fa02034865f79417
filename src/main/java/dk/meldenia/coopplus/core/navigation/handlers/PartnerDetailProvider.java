/*
 * Factory through which dagger obtains StampsAppLinkHandler: get asks the stored AppDirections
 * provider for a value and passes it to newInstance, which calls the handler's constructor.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;

public final class PartnerDetailProvider implements dagger.internal.Factory<StampsAppLinkHandler> {
  private final javax.inject.Provider<AppDirections> appDirectionsProvider;

  public PartnerDetailProvider(javax.inject.Provider<AppDirections> appDirectionsProvider) {
    this.appDirectionsProvider = appDirectionsProvider;
  }

  public static PartnerDetailProvider create(javax.inject.Provider<AppDirections> appDirectionsProvider) {
    return new PartnerDetailProvider(appDirectionsProvider);
  }

  public static StampsAppLinkHandler newInstance(AppDirections appDirections) {
    return new StampsAppLinkHandler(appDirections);
  }

  @Override
  public StampsAppLinkHandler get() {
    // A new handler results from every call, as no instance is cached here.
    return newInstance(appDirectionsProvider.get());
  }
}
