/*
 * Gives RewardsFragment a Provider of RewardListViewModel. injectMembers calls the static
 * injectPresenter, which stores the unresolved provider in the fragment's viewModelProviderProduct
 * field for the fragment to resolve later.
 */
package dk.meldenia.coopplus.gifts.overview.rewards;

/*
 * Members injector for {@link RewardsFragment}.
 */
public final class DialogHostMembersInjector implements dagger.MembersInjector<RewardsFragment> {
  private final javax.inject.Provider<RewardListViewModel> viewModelProvider;

  public DialogHostMembersInjector(javax.inject.Provider<RewardListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(RewardsFragment instance) {
    injectPresenter(instance, viewModelProvider);
  }

  public static void injectPresenter(RewardsFragment target,
      javax.inject.Provider<RewardListViewModel> viewModelProvider) {
    target.viewModelProviderProduct = viewModelProvider;
  }
}
