package dk.meldenia.coopplus.gifts.selector;

/*
 * Members injector for {@link GiftSelectorFragment}.
 */
public final class GiftSelectorFragmentMembersInjector implements h.a<GiftSelectorFragment> {
  public static void injectPresenter(GiftSelectorFragment target,
      k.a.a<GiftSelectorViewModel> viewModelProvider) {
    // Plain field assignment; a null provider is stored as is and fails only when used.
    target.viewModelProvider = viewModelProvider;
  }
}
