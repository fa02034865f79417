package dk.meldenia.coopplus.gifts.info;

/*
 * Members injector for {@link GiftInfoFragment}.
 */
public final class GiftInfoFragmentMembersInjector implements dagger.MembersInjector<GiftInfoFragment> {
  public static void injectPresenter(GiftInfoFragment target,
      javax.inject.Provider<GiftInfoViewModel> viewModelProvider) {
    // Direct field write, so the target field must stay visible within this package.
    target.viewModelProvider = viewModelProvider;
  }
}
