package dk.meldenia.coopplus.shoppinglist.selection;

/**
 * Assigns the supplier directly to the fragment's field, replacing any earlier one without checks.
 */
public final class ShoppingListItemsSelectionFragmentMembersInjector implements h.a<ShoppingListItemsSelectionFragment> {
  public static void injectPresenterProvider(ShoppingListItemsSelectionFragment instance,
      k.a.a<ShoppingListItemsSelectionViewModel> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
