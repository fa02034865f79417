/*
 * Builds CoopFoodLinkHandler instances for dagger from two providers, one for AppDirections and
 * one for DeepLinkParser. Each get call asks both providers for a value, in that order, and passes
 * them to newInstance, which calls the handler's constructor with the same argument order.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.coopfood.navigation.DeepLinkParser;
import dk.meldenia.coopplus.core.navigation.AppDirections;

public final class CoopFoodProvider implements dagger.internal.Factory<CoopFoodLinkHandler> {
  private final javax.inject.Provider<AppDirections> appDirectionsProvider;

  private final javax.inject.Provider<DeepLinkParser> deepLinkParserProvider;

  public CoopFoodProvider(javax.inject.Provider<AppDirections> appDirectionsProvider,
      javax.inject.Provider<DeepLinkParser> deepLinkParserProvider) {
    this.appDirectionsProvider = appDirectionsProvider;
    this.deepLinkParserProvider = deepLinkParserProvider;
  }

  public static CoopFoodProvider create(javax.inject.Provider<AppDirections> appDirectionsProvider,
      javax.inject.Provider<DeepLinkParser> deepLinkParserProvider) {
    return new CoopFoodProvider(appDirectionsProvider, deepLinkParserProvider);
  }

  public static CoopFoodLinkHandler newInstance(AppDirections appDirections,
      DeepLinkParser deepLinkParser) {
    return new CoopFoodLinkHandler(appDirections, deepLinkParser);
  }

  @Override
  public CoopFoodLinkHandler get() {
    // Both dependencies are fetched anew on every call and no handler is stored, so repeated calls
    // return distinct handlers.
    return newInstance(appDirectionsProvider.get(), deepLinkParserProvider.get());
  }
}
