/*
 * Sets RewardDetailsFragment's view-model Provider. injectMembers delegates to the static
 * injectPresenter, which assigns the provider directly, so the field must be visible from this
 * package and the RewardViewModel is obtained when the fragment calls get().
 */
package dk.meldenia.coopplus.gifts.reward;

/*
 * Members injector for {@link RewardDetailsFragment}.
 */
public final class RewardDetailsFragmentMembersInjector implements dagger.MembersInjector<RewardDetailsFragment> {
  private final javax.inject.Provider<RewardViewModel> viewModelProvider;

  public RewardDetailsFragmentMembersInjector(javax.inject.Provider<RewardViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(RewardDetailsFragment instance) {
    injectPresenter(instance, viewModelProvider);
  }

  public static void injectPresenter(RewardDetailsFragment target,
      javax.inject.Provider<RewardViewModel> viewModelProvider) {
    target.viewModelProvider = viewModelProvider;
  }
}
