package dk.meldenia.coopplus.shoppinglist.sharing;

/**
 * Stores a SharingEnableViewModel supplier in the fragment's field, overwriting without checks.
 */
public final class ShoppingListShareCodeFragmentMembersInjector implements h.a<ShoppingListShareCodeFragment> {
  public static void injectPresenterProvider(ShoppingListShareCodeFragment instance,
      k.a.a<SharingEnableViewModel> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
