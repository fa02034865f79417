package dk.meldenia.coopplus.moremenu.buyonline;

public final class BuyOnlineFragmentMembersInjector implements dagger.MembersInjector<BuyOnlineFragment> {
  /**
   * Assigns the provider itself, not a view model instance, to the fragment.
   */
  public static void injectViewModel(BuyOnlineFragment instance, javax.inject.Provider<BuyOnlineViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
