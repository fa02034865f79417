/*
 * Produces GiftSelectorViewModel for Dagger from campaign data, gift navigation, dialogs and store
 * preferences. The four providers are held unresolved from construction. get() resolves each once
 * per call and passes the results to newInstance, which invokes the constructor and gives a new
 * view model per call.
 */
package dk.meldenia.coopplus.gifts.selector;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.gifts.data.CampaignRepository;
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel;

/*
 * Constructor-param factory for {@link GiftSelectorViewModel}.
 */
public final class GiftSelectorPresenterFactory implements dagger.internal.Factory<GiftSelectorViewModel> {
  private final javax.inject.Provider<CampaignRepository> giftDataProvider;

  private final javax.inject.Provider<GiftsNavigationViewModel> giftsProvider;

  private final javax.inject.Provider<DialogPresenter> dialogsProvider;

  private final javax.inject.Provider<StorePreferences> contextProvider;

  public GiftSelectorPresenterFactory(javax.inject.Provider<CampaignRepository> giftDataProvider,
      javax.inject.Provider<GiftsNavigationViewModel> giftsProvider, javax.inject.Provider<DialogPresenter> dialogsProvider,
      javax.inject.Provider<StorePreferences> contextProvider) {
    this.giftDataProvider = giftDataProvider;
    this.giftsProvider = giftsProvider;
    this.dialogsProvider = dialogsProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static counterpart to the constructor, taking providers in the same order.
   */
  public static GiftSelectorPresenterFactory create(
      javax.inject.Provider<CampaignRepository> giftDataProvider, javax.inject.Provider<GiftsNavigationViewModel> giftsProvider,
      javax.inject.Provider<DialogPresenter> dialogsProvider, javax.inject.Provider<StorePreferences> contextProvider) {
    return new GiftSelectorPresenterFactory(giftDataProvider, giftsProvider, dialogsProvider, contextProvider);
  }

  /**
   * Builds directly from resolved values. The parameter order must match the GiftSelectorViewModel
   * constructor, and since all four types differ, a swap fails to compile.
   */
  public static GiftSelectorViewModel newInstance(CampaignRepository giftData,
      GiftsNavigationViewModel gifts, DialogPresenter dialogs, StorePreferences context) {
    return new GiftSelectorViewModel(giftData, gifts, dialogs, context);
  }

  @Override
  public GiftSelectorViewModel get() {
    // Resolution runs left to right, campaign data first and preferences last. A throwing provider
    // leaves the later ones uncalled.
    return newInstance(giftDataProvider.get(), giftsProvider.get(), dialogsProvider.get(), contextProvider.get());
  }
}
