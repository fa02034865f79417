package dk.meldenia.coopplus.gifts.selector;

/*
 * Members injector for {@link GiftSelectorFragment}.
 */
public final class GiftSelectorFragmentMembersInjector implements dagger.MembersInjector<GiftSelectorFragment> {
  public static void injectPresenter(GiftSelectorFragment target,
      javax.inject.Provider<GiftSelectorViewModel> viewModelProvider) {
    // Plain field assignment; a null provider is stored as is and fails only when used.
    target.viewModelProvider = viewModelProvider;
  }
}
