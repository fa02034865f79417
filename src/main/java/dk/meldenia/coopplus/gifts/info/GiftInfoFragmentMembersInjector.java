package dk.meldenia.coopplus.gifts.info;

/*
 * Members injector for {@link GiftInfoFragment}.
 */
public final class GiftInfoFragmentMembersInjector implements h.a<GiftInfoFragment> {
  public static void injectPresenter(GiftInfoFragment target,
      k.a.a<GiftInfoViewModel> viewModelProvider) {
    // Direct field write, so the target field must stay visible within this package.
    target.viewModelProvider = viewModelProvider;
  }
}
