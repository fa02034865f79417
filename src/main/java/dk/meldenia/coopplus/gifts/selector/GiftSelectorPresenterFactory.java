package dk.meldenia.coopplus.gifts.selector;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.gifts.data.CampaignRepository;
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel;

/*
 * Constructor-param factory for {@link GiftSelectorViewModel}.
 */
public final class GiftSelectorPresenterFactory implements h.b.d<GiftSelectorViewModel> {
  private final k.a.a<CampaignRepository> giftDataProvider;

  private final k.a.a<GiftsNavigationViewModel> giftsProvider;

  private final k.a.a<DialogPresenter> dialogsProvider;

  private final k.a.a<StorePreferences> contextProvider;

  /**
   * Stores providers without calling them, so dependency creation is deferred to each get().
   */
  public GiftSelectorPresenterFactory(k.a.a<CampaignRepository> giftDataProvider,
      k.a.a<GiftsNavigationViewModel> giftsProvider, k.a.a<DialogPresenter> dialogsProvider,
      k.a.a<StorePreferences> contextProvider) {
    this.giftDataProvider = giftDataProvider;
    this.giftsProvider = giftsProvider;
    this.dialogsProvider = dialogsProvider;
    this.contextProvider = contextProvider;
  }

  public static GiftSelectorPresenterFactory create(
      k.a.a<CampaignRepository> giftDataProvider, k.a.a<GiftsNavigationViewModel> giftsProvider,
      k.a.a<DialogPresenter> dialogsProvider, k.a.a<StorePreferences> contextProvider) {
    return new GiftSelectorPresenterFactory(giftDataProvider, giftsProvider, dialogsProvider, contextProvider);
  }

  public static GiftSelectorViewModel newInstance(CampaignRepository giftData,
      GiftsNavigationViewModel gifts, DialogPresenter dialogs, StorePreferences context) {
    // Arguments follow the GiftSelectorViewModel constructor: repository, navigation view model,
    // dialogs, preferences. Every call creates a new instance.
    return new GiftSelectorViewModel(giftData, gifts, dialogs, context);
  }

  @Override
  public GiftSelectorViewModel get() {
    // Calls all four providers on every call, in argument order; one that throws stops creation
    // before the constructor runs.
    return newInstance(giftDataProvider.get(), giftsProvider.get(), dialogsProvider.get(), contextProvider.get());
  }
}
