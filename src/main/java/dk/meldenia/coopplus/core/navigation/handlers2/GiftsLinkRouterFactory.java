package dk.meldenia.coopplus.core.navigation.handlers2;

import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.gifts.data.CampaignRepository;
import h.b.d;
import k.a.a;

/**
 * Builds a BonusLinkHandler from AppDirections and CampaignRepository sources, keeping neither
 * built value.
 */
public final class GiftsLinkRouterFactory implements d<BonusLinkHandler> {
  private final a<AppDirections> navigationProvider;

  private final a<CampaignRepository> giftsProvider;

  public GiftsLinkRouterFactory(a<AppDirections> navigationProvider,
      a<CampaignRepository> giftsProvider) {
    this.navigationProvider = navigationProvider;
    this.giftsProvider = giftsProvider;
  }

  @Override
  public BonusLinkHandler get() {
    // Each call reads both sources again, navigation first, and returns a new handler.
    return newInstance(navigationProvider.get(), giftsProvider.get());
  }

  public static GiftsLinkRouterFactory create(a<AppDirections> navigationProvider,
      a<CampaignRepository> giftsProvider) {
    return new GiftsLinkRouterFactory(navigationProvider, giftsProvider);
  }

  public static BonusLinkHandler newInstance(AppDirections navigation, CampaignRepository gifts) {
    return new BonusLinkHandler(navigation, gifts);
  }
}
