package dk.meldenia.coopplus.gifts.overview.rewards;

/*
 * Members injector for {@link RewardsFragment}.
 */
public final class DialogHostMembersInjector implements h.a<RewardsFragment> {
  public static void injectPresenter(RewardsFragment target,
      k.a.a<RewardListViewModel> viewModelProvider) {
    // Stores the provider only; no RewardListViewModel exists until its get() is called.
    target.viewModelProvider = viewModelProvider;
  }
}
