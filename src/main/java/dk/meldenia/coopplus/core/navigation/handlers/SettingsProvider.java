/*
 * Produces PaymentCardLinkHandler objects for dagger: the held AppDirections provider is read on
 * each get call, and newInstance turns that value into a new handler.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;

public final class SettingsProvider implements dagger.internal.Factory<PaymentCardLinkHandler> {
  private final javax.inject.Provider<AppDirections> appDirectionsProvider;

  public SettingsProvider(javax.inject.Provider<AppDirections> appDirectionsProvider) {
    this.appDirectionsProvider = appDirectionsProvider;
  }

  public static SettingsProvider create(javax.inject.Provider<AppDirections> appDirectionsProvider) {
    return new SettingsProvider(appDirectionsProvider);
  }

  public static PaymentCardLinkHandler newInstance(AppDirections appDirections) {
    return new PaymentCardLinkHandler(appDirections);
  }

  @Override
  public PaymentCardLinkHandler get() {
    // Repeated calls never share a handler, since newInstance always invokes the constructor.
    return newInstance(appDirectionsProvider.get());
  }
}
