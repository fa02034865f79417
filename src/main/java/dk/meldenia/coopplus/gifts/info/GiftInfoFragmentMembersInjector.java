/*
 * Supplies GiftInfoFragment with a Provider of GiftInfoViewModel. injectMembers forwards to the
 * static injectPresenter, which assigns the provider rather than a resolved view model and leaves
 * creation to the fragment.
 */
package dk.meldenia.coopplus.gifts.info;

/*
 * Members injector for {@link GiftInfoFragment}.
 */
public final class GiftInfoFragmentMembersInjector implements dagger.MembersInjector<GiftInfoFragment> {
  private final javax.inject.Provider<GiftInfoViewModel> viewModelProvider;

  public GiftInfoFragmentMembersInjector(javax.inject.Provider<GiftInfoViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(GiftInfoFragment instance) {
    injectPresenter(instance, viewModelProvider);
  }

  public static void injectPresenter(GiftInfoFragment target,
      javax.inject.Provider<GiftInfoViewModel> viewModelProvider) {
    target.viewModelProvider = viewModelProvider;
  }
}
