package dk.meldenia.coopplus.gifts.reward;

/*
 * Members injector for {@link RewardDetailsFragment}.
 */
public final class RewardDetailsFragmentMembersInjector implements dagger.MembersInjector<RewardDetailsFragment> {
  public static void injectPresenter(RewardDetailsFragment target,
      javax.inject.Provider<RewardViewModel> viewModelProvider) {
    // No RewardViewModel is built here; the fragment receives only the provider.
    target.viewModelProvider = viewModelProvider;
  }
}
