package dk.meldenia.coopplus.shoppinglist.sharing;

/**
 * Assigns the supplier directly to the fragment's field, replacing any earlier one without checks.
 */
public final class ShoppingListShareCodeChooseFragmentMembersInjector implements h.a<ShoppingListShareCodeChooseFragment> {
  public static void injectPresenterProvider(ShoppingListShareCodeChooseFragment instance,
      k.a.a<ShoppingListShareCodeChooseViewModel> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
