/*
 * Supplies GiftsLinkHandler instances to Dagger from an AppDirections provider and a
 * CampaignRepository provider. The providers stay unresolved until get, which fetches one value
 * from each and passes them to newInstance, navigation first.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.gifts.data.CampaignRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GiftsRouteFactory implements Factory<GiftsLinkHandler> {
  private final Provider<AppDirections> navigationProvider;

  private final Provider<CampaignRepository> giftsProvider;

  public GiftsRouteFactory(Provider<AppDirections> navigationProvider,
      Provider<CampaignRepository> giftsProvider) {
    this.navigationProvider = navigationProvider;
    this.giftsProvider = giftsProvider;
  }

  @Override
  public GiftsLinkHandler get() {
    // Nothing is cached here: each call yields a fresh handler built from whatever the providers
    // return at that moment.
    return newInstance(navigationProvider.get(), giftsProvider.get());
  }

  public static GiftsRouteFactory create(Provider<AppDirections> navigationProvider,
      Provider<CampaignRepository> giftsProvider) {
    return new GiftsRouteFactory(navigationProvider, giftsProvider);
  }

  public static GiftsLinkHandler newInstance(AppDirections navigation, CampaignRepository gifts) {
    return new GiftsLinkHandler(navigation, gifts);
  }
}
