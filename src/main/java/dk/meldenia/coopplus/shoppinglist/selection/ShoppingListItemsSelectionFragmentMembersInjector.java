package dk.meldenia.coopplus.shoppinglist.selection;

/**
 * Assigns the supplier directly to the fragment's field, replacing any earlier one without checks.
 */
public final class ShoppingListItemsSelectionFragmentMembersInjector implements dagger.MembersInjector<ShoppingListItemsSelectionFragment> {
  public static void injectPresenterProvider(ShoppingListItemsSelectionFragment instance,
      javax.inject.Provider<ShoppingListItemsSelectionViewModel> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
