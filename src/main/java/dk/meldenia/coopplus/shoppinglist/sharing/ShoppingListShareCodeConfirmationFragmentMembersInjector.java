package dk.meldenia.coopplus.shoppinglist.sharing;

/**
 * Assigns the supplier directly to the fragment's field, replacing any earlier one without checks.
 */
public final class ShoppingListShareCodeConfirmationFragmentMembersInjector implements h.a<ShoppingListShareCodeConfirmationFragment> {
  public static void injectPresenterProvider(
      ShoppingListShareCodeConfirmationFragment instance,
      k.a.a<ShoppingListShareCodeConfirmationViewModel> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
