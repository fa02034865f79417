/*
 * Supplies PartnerAppLinkHandler to dagger, pairing an AppDirections with a PartnerRepository.
 * Both arrive as providers through create or the constructor and are not asked for values until
 * get runs, which then hands them to newInstance in the order the handler expects.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.partners.data.PartnerRepository;

public final class PartnerProvider implements dagger.internal.Factory<PartnerAppLinkHandler> {
  private final javax.inject.Provider<AppDirections> appDirectionsProvider;

  private final javax.inject.Provider<PartnerRepository> partnerRepositoryProvider;

  public PartnerProvider(javax.inject.Provider<AppDirections> appDirectionsProvider,
      javax.inject.Provider<PartnerRepository> partnerRepositoryProvider) {
    this.appDirectionsProvider = appDirectionsProvider;
    this.partnerRepositoryProvider = partnerRepositoryProvider;
  }

  public static PartnerProvider create(javax.inject.Provider<AppDirections> appDirectionsProvider,
      javax.inject.Provider<PartnerRepository> partnerRepositoryProvider) {
    return new PartnerProvider(appDirectionsProvider, partnerRepositoryProvider);
  }

  /**
   * Bypasses the providers when both dependencies are already available.
   */
  public static PartnerAppLinkHandler newInstance(AppDirections appDirections,
      PartnerRepository partnerRepository) {
    return new PartnerAppLinkHandler(appDirections, partnerRepository);
  }

  @Override
  public PartnerAppLinkHandler get() {
    // AppDirections is requested before PartnerRepository, and every call returns a separate
    // handler.
    return newInstance(appDirectionsProvider.get(), partnerRepositoryProvider.get());
  }
}
