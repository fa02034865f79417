package dk.meldenia.coopplus.gifts.reward;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.gifts.data.CampaignRepository;
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel;

/*
 * Constructor-param factory for {@link RewardViewModel}.
 */
public final class RewardDetailsPresenterFactory implements h.b.d<RewardViewModel> {
  private final k.a.a<CampaignRepository> giftDataProvider;

  private final k.a.a<GiftsNavigationViewModel> giftsProvider;

  private final k.a.a<DialogPresenter> dialogsProvider;

  private final k.a.a<StringResolver> sessionProvider;

  /**
   * Parameter order (repository, navigation, dialogs, string resolver) is repeated in create,
   * newInstance and get, and must stay identical.
   */
  public RewardDetailsPresenterFactory(k.a.a<CampaignRepository> giftDataProvider,
      k.a.a<GiftsNavigationViewModel> giftsProvider, k.a.a<DialogPresenter> dialogsProvider,
      k.a.a<StringResolver> sessionProvider) {
    this.giftDataProvider = giftDataProvider;
    this.giftsProvider = giftsProvider;
    this.dialogsProvider = dialogsProvider;
    this.sessionProvider = sessionProvider;
  }

  public static RewardDetailsPresenterFactory create(
      k.a.a<CampaignRepository> giftDataProvider, k.a.a<GiftsNavigationViewModel> giftsProvider,
      k.a.a<DialogPresenter> dialogsProvider, k.a.a<StringResolver> sessionProvider) {
    return new RewardDetailsPresenterFactory(giftDataProvider, giftsProvider, dialogsProvider, sessionProvider);
  }

  public static RewardViewModel newInstance(CampaignRepository giftData,
      GiftsNavigationViewModel gifts, DialogPresenter dialogs, StringResolver session) {
    // Builds a new RewardViewModel on each call; callers of this static method bypass the
    // providers entirely.
    return new RewardViewModel(giftData, gifts, dialogs, session);
  }

  @Override
  public RewardViewModel get() {
    // Providers are asked on every call, so whether dependencies are shared between view models
    // depends on them.
    return newInstance(giftDataProvider.get(), giftsProvider.get(), dialogsProvider.get(), sessionProvider.get());
  }
}
