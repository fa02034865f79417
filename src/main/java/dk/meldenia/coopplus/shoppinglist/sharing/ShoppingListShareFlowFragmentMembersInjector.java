package dk.meldenia.coopplus.shoppinglist.sharing;

/**
 * Stores a ShareStartViewModel supplier in the fragment's field, overwriting without checks.
 */
public final class ShoppingListShareFlowFragmentMembersInjector implements h.a<ShoppingListShareFlowFragment> {
  public static void injectPresenterProvider(ShoppingListShareFlowFragment instance,
      k.a.a<ShareStartViewModel> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
