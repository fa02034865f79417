package dk.meldenia.coopplus.core.navigation.handlers2;

import dk.meldenia.coopplus.core.navigation.AppDirections;

/**
 * Builds a PaymentCardLinkHandler from an AppDirections source.
 */
public final class SettingsProvider implements h.b.d<PaymentCardLinkHandler> {
  private final k.a.a<AppDirections> appDirectionsProvider;

  public SettingsProvider(k.a.a<AppDirections> appDirectionsProvider) {
    this.appDirectionsProvider = appDirectionsProvider;
  }

  public static SettingsProvider create(k.a.a<AppDirections> appDirectionsProvider) {
    return new SettingsProvider(appDirectionsProvider);
  }

  public static PaymentCardLinkHandler newInstance(AppDirections appDirections) {
    return new PaymentCardLinkHandler(appDirections);
  }

  /**
   * Each call reads the source again and returns a new handler; no instance is kept.
   */
  @Override
  public PaymentCardLinkHandler get() {
    return newInstance(appDirectionsProvider.get());
  }
}
