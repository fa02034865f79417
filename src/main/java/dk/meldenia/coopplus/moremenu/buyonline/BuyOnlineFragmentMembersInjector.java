package dk.meldenia.coopplus.moremenu.buyonline;

public final class BuyOnlineFragmentMembersInjector implements h.a<BuyOnlineFragment> {
  /**
   * Assigns the provider itself, not a view model instance, to the fragment.
   */
  public static void injectViewModel(BuyOnlineFragment instance, k.a.a<BuyOnlineViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
