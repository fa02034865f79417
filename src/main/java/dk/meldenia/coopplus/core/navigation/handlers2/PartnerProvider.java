package dk.meldenia.coopplus.core.navigation.handlers2;

import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.partners.data.PartnerRepository;

/**
 * Builds a PartnerAppLinkHandler from an AppDirections source and a PartnerRepository source.
 */
public final class PartnerProvider implements h.b.d<PartnerAppLinkHandler> {
  private final k.a.a<AppDirections> appDirectionsProvider;

  private final k.a.a<PartnerRepository> partnerRepositoryProvider;

  public PartnerProvider(k.a.a<AppDirections> appDirectionsProvider,
      k.a.a<PartnerRepository> partnerRepositoryProvider) {
    this.appDirectionsProvider = appDirectionsProvider;
    this.partnerRepositoryProvider = partnerRepositoryProvider;
  }

  public static PartnerProvider create(k.a.a<AppDirections> appDirectionsProvider,
      k.a.a<PartnerRepository> partnerRepositoryProvider) {
    return new PartnerProvider(appDirectionsProvider, partnerRepositoryProvider);
  }

  /**
   * Parameter order follows the handler constructor: directions first, then the repository.
   */
  public static PartnerAppLinkHandler newInstance(AppDirections appDirections,
      PartnerRepository partnerRepository) {
    return new PartnerAppLinkHandler(appDirections, partnerRepository);
  }

  /**
   * Both sources are read on every call, directions first, and each call returns a new handler.
   */
  @Override
  public PartnerAppLinkHandler get() {
    return newInstance(appDirectionsProvider.get(), partnerRepositoryProvider.get());
  }
}
