/*
 * Builds RewardViewModel for Dagger from campaign data, gift navigation, dialogs and a string
 * resolver. The constructor and create only keep the four providers. get() resolves each of them
 * and hands the values to newInstance, which calls the constructor, so each get() yields a new
 * view model.
 */
package dk.meldenia.coopplus.gifts.reward;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.gifts.data.CampaignRepository;
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel;

/*
 * Constructor-param factory for {@link RewardViewModel}.
 */
public final class RewardDetailsPresenterFactory implements dagger.internal.Factory<RewardViewModel> {
  private final javax.inject.Provider<CampaignRepository> giftDataProvider;

  private final javax.inject.Provider<GiftsNavigationViewModel> giftsProvider;

  private final javax.inject.Provider<DialogPresenter> dialogsProvider;

  private final javax.inject.Provider<StringResolver> sessionProvider;

  /**
   * The parameter order, campaign data first and string resolver last, is repeated in create,
   * newInstance and get(). The four types differ, so a misordering fails to compile.
   */
  public RewardDetailsPresenterFactory(javax.inject.Provider<CampaignRepository> giftDataProvider,
      javax.inject.Provider<GiftsNavigationViewModel> giftsProvider, javax.inject.Provider<DialogPresenter> dialogsProvider,
      javax.inject.Provider<StringResolver> sessionProvider) {
    this.giftDataProvider = giftDataProvider;
    this.giftsProvider = giftsProvider;
    this.dialogsProvider = dialogsProvider;
    this.sessionProvider = sessionProvider;
  }

  public static RewardDetailsPresenterFactory create(
      javax.inject.Provider<CampaignRepository> giftDataProvider, javax.inject.Provider<GiftsNavigationViewModel> giftsProvider,
      javax.inject.Provider<DialogPresenter> dialogsProvider, javax.inject.Provider<StringResolver> sessionProvider) {
    return new RewardDetailsPresenterFactory(giftDataProvider, giftsProvider, dialogsProvider, sessionProvider);
  }

  public static RewardViewModel newInstance(CampaignRepository giftData,
      GiftsNavigationViewModel gifts, DialogPresenter dialogs, StringResolver session) {
    return new RewardViewModel(giftData, gifts, dialogs, session);
  }

  @Override
  public RewardViewModel get() {
    // Providers resolve left to right. An exception from one stops the later ones, and no view
    // model is built.
    return newInstance(giftDataProvider.get(), giftsProvider.get(), dialogsProvider.get(), sessionProvider.get());
  }
}
