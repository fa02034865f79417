package dk.meldenia.coopplus.gifts.overview.rewards;

/*
 * Members injector for {@link RewardsFragment}.
 */
public final class DialogHostMembersInjector implements dagger.MembersInjector<RewardsFragment> {
  public static void injectPresenter(RewardsFragment target,
      javax.inject.Provider<RewardListViewModel> viewModelProvider) {
    // Stores the provider only; no RewardListViewModel exists until its get() is called.
    target.viewModelProvider = viewModelProvider;
  }
}
