/*
 * Supplies GiftSelectorFragment with a Provider of GiftSelectorViewModel. injectMembers forwards
 * to the static injectPresenter, which assigns the provider rather than an instance, so each get()
 * the fragment makes goes back to the provider.
 */
package dk.meldenia.coopplus.gifts.selector;

/*
 * Members injector for {@link GiftSelectorFragment}.
 */
public final class GiftSelectorFragmentMembersInjector implements dagger.MembersInjector<GiftSelectorFragment> {
  private final javax.inject.Provider<GiftSelectorViewModel> viewModelProvider;

  public GiftSelectorFragmentMembersInjector(javax.inject.Provider<GiftSelectorViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(GiftSelectorFragment instance) {
    injectPresenter(instance, viewModelProvider);
  }

  public static void injectPresenter(GiftSelectorFragment target,
      javax.inject.Provider<GiftSelectorViewModel> viewModelProvider) {
    target.viewModelProvider = viewModelProvider;
  }
}
