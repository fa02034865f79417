/*
 * Creates RewardListViewModel instances for Dagger from gift navigation, dialog and campaign-data
 * providers. get() resolves the three in that order and passes them through newInstance to the
 * constructor, yielding a new view model per call.
 */
package dk.meldenia.coopplus.gifts.overview.rewards;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.gifts.data.CampaignRepository;
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel;

/*
 * Constructor-param factory for {@link RewardListViewModel}.
 */
public final class DialogPresenterFactory implements dagger.internal.Factory<RewardListViewModel> {
  private final javax.inject.Provider<GiftsNavigationViewModel> giftsProvider;

  private final javax.inject.Provider<DialogPresenter> dialogsProvider;

  private final javax.inject.Provider<CampaignRepository> giftDataProvider;

  /**
   * Stores the providers without resolving them, so nothing is created until get() is called.
   */
  public DialogPresenterFactory(javax.inject.Provider<GiftsNavigationViewModel> giftsProvider,
      javax.inject.Provider<DialogPresenter> dialogsProvider, javax.inject.Provider<CampaignRepository> giftDataProvider) {
    this.giftsProvider = giftsProvider;
    this.dialogsProvider = dialogsProvider;
    this.giftDataProvider = giftDataProvider;
  }

  public static DialogPresenterFactory create(javax.inject.Provider<GiftsNavigationViewModel> giftsProvider,
      javax.inject.Provider<DialogPresenter> dialogsProvider, javax.inject.Provider<CampaignRepository> giftDataProvider) {
    return new DialogPresenterFactory(giftsProvider, dialogsProvider, giftDataProvider);
  }

  /**
   * The argument order (navigation, dialogs, then campaign data) mirrors the RewardListViewModel
   * constructor. create, the constructor and get() keep the same order.
   */
  public static RewardListViewModel newInstance(GiftsNavigationViewModel gifts,
      DialogPresenter dialogs, CampaignRepository giftData) {
    return new RewardListViewModel(gifts, dialogs, giftData);
  }

  @Override
  public RewardListViewModel get() {
    return newInstance(giftsProvider.get(), dialogsProvider.get(), giftDataProvider.get());
  }
}
