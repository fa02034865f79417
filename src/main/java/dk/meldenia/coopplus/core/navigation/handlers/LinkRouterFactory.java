/*
 * Supplies FoodInspirationLinkHandler instances to Dagger from one AppDirections provider, kept
 * unresolved until get runs.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LinkRouterFactory implements Factory<FoodInspirationLinkHandler> {
  private final Provider<AppDirections> navigationProvider;

  public LinkRouterFactory(Provider<AppDirections> navigationProvider) {
    this.navigationProvider = navigationProvider;
  }

  @Override
  public FoodInspirationLinkHandler get() {
    // Each call resolves the provider again and constructs a separate handler, while newInstance
    // serves callers that already hold an AppDirections.
    return newInstance(navigationProvider.get());
  }

  public static LinkRouterFactory create(Provider<AppDirections> navigationProvider) {
    return new LinkRouterFactory(navigationProvider);
  }

  public static FoodInspirationLinkHandler newInstance(AppDirections navigation) {
    return new FoodInspirationLinkHandler(navigation);
  }
}
