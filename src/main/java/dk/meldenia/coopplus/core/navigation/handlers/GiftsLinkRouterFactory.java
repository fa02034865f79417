/*
 * Supplies BonusLinkHandler instances to Dagger by resolving an AppDirections and a
 * CampaignRepository from its two providers and passing them to the handler's constructor. create
 * only stores the providers, so no dependency is resolved until get is called.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.gifts.data.CampaignRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GiftsLinkRouterFactory implements Factory<BonusLinkHandler> {
  private final Provider<AppDirections> navigationProvider;

  private final Provider<CampaignRepository> giftsProvider;

  public GiftsLinkRouterFactory(Provider<AppDirections> navigationProvider,
      Provider<CampaignRepository> giftsProvider) {
    this.navigationProvider = navigationProvider;
    this.giftsProvider = giftsProvider;
  }

  @Override
  public BonusLinkHandler get() {
    // Every call resolves both providers again and constructs a new handler, because this factory
    // caches nothing.
    return newInstance(navigationProvider.get(), giftsProvider.get());
  }

  public static GiftsLinkRouterFactory create(Provider<AppDirections> navigationProvider,
      Provider<CampaignRepository> giftsProvider) {
    return new GiftsLinkRouterFactory(navigationProvider, giftsProvider);
  }

  public static BonusLinkHandler newInstance(AppDirections navigation, CampaignRepository gifts) {
    return new BonusLinkHandler(navigation, gifts);
  }
}
