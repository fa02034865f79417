/*
 * Supplies PrimeLinkHandler instances to Dagger from a single AppDirections provider, which is
 * held unresolved until get is called.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LinkHandlerFactory implements Factory<PrimeLinkHandler> {
  private final Provider<AppDirections> navigationProvider;

  public LinkHandlerFactory(Provider<AppDirections> navigationProvider) {
    this.navigationProvider = navigationProvider;
  }

  @Override
  public PrimeLinkHandler get() {
    // Resolves the provider on every call and builds a new handler, so any reuse of the
    // AppDirections value is up to that provider.
    return newInstance(navigationProvider.get());
  }

  public static LinkHandlerFactory create(Provider<AppDirections> navigationProvider) {
    return new LinkHandlerFactory(navigationProvider);
  }

  public static PrimeLinkHandler newInstance(AppDirections navigation) {
    return new PrimeLinkHandler(navigation);
  }
}
