package dk.meldenia.coopplus.shoppinglist.sharing;

/**
 * Assigns the supplier directly to the fragment's field, replacing any earlier one without checks.
 */
public final class ShoppingListShareCodeConfirmationFragmentMembersInjector implements dagger.MembersInjector<ShoppingListShareCodeConfirmationFragment> {
  public static void injectPresenterProvider(
      ShoppingListShareCodeConfirmationFragment instance,
      javax.inject.Provider<ShoppingListShareCodeConfirmationViewModel> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
