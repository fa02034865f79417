package dk.meldenia.coopplus.shoppinglist.sharing;

/**
 * Assigns the supplier directly to the fragment's field, replacing any earlier one without checks.
 */
public final class ShoppingListShareCodeChooseFragmentMembersInjector implements dagger.MembersInjector<ShoppingListShareCodeChooseFragment> {
  public static void injectPresenterProvider(ShoppingListShareCodeChooseFragment instance,
      javax.inject.Provider<ShoppingListShareCodeChooseViewModel> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
