/*
 * Puts the view model Provider onto a BuyOnlineFragment; injectMembers only delegates to the
 * static injectViewModel, which can also be called on its own.
 */
package dk.meldenia.coopplus.moremenu.buyonline;

public final class BuyOnlineFragmentMembersInjector implements dagger.MembersInjector<BuyOnlineFragment> {
  private final javax.inject.Provider<BuyOnlineViewModel> viewModelProvider;

  public BuyOnlineFragmentMembersInjector(javax.inject.Provider<BuyOnlineViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(BuyOnlineFragment instance) {
    injectViewModel(instance, viewModelProvider);
  }

  /**
   * Stores the Provider itself, not a view model, so the fragment gets a view model only when it
   * calls get() on it.
   */
  public static void injectViewModel(BuyOnlineFragment instance, javax.inject.Provider<BuyOnlineViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
