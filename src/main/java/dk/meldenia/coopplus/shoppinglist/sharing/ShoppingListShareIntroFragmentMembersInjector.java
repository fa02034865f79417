package dk.meldenia.coopplus.shoppinglist.sharing;

/**
 * Stores a SharingIntroViewModel supplier in the fragment's field, overwriting without checks.
 */
public final class ShoppingListShareIntroFragmentMembersInjector implements h.a<ShoppingListShareIntroFragment> {
  public static void injectPresenterProvider(ShoppingListShareIntroFragment instance,
      k.a.a<SharingIntroViewModel> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
