package dk.meldenia.coopplus.gifts.overview.rewards;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.gifts.data.CampaignRepository;
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel;

/*
 * Constructor-param factory for {@link RewardListViewModel}.
 */
public final class DialogPresenterFactory implements h.b.d<RewardListViewModel> {
  private final k.a.a<GiftsNavigationViewModel> giftsProvider;

  private final k.a.a<DialogPresenter> dialogsProvider;

  private final k.a.a<CampaignRepository> giftDataProvider;

  /**
   * Holds providers only, so constructing the factory resolves no dependency.
   */
  public DialogPresenterFactory(k.a.a<GiftsNavigationViewModel> giftsProvider,
      k.a.a<DialogPresenter> dialogsProvider, k.a.a<CampaignRepository> giftDataProvider) {
    this.giftsProvider = giftsProvider;
    this.dialogsProvider = dialogsProvider;
    this.giftDataProvider = giftDataProvider;
  }

  public static DialogPresenterFactory create(k.a.a<GiftsNavigationViewModel> giftsProvider,
      k.a.a<DialogPresenter> dialogsProvider, k.a.a<CampaignRepository> giftDataProvider) {
    return new DialogPresenterFactory(giftsProvider, dialogsProvider, giftDataProvider);
  }

  public static RewardListViewModel newInstance(GiftsNavigationViewModel gifts,
      DialogPresenter dialogs, CampaignRepository giftData) {
    // Arguments are positional: navigation view model, dialog presenter, then campaign repository,
    // matching the RewardListViewModel constructor.
    return new RewardListViewModel(gifts, dialogs, giftData);
  }

  @Override
  public RewardListViewModel get() {
    // Providers are queried in argument order on each call, so a failing provider stops creation
    // before the constructor runs.
    return newInstance(giftsProvider.get(), dialogsProvider.get(), giftDataProvider.get());
  }
}
