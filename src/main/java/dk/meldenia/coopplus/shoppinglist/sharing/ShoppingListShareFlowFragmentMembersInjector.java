package dk.meldenia.coopplus.shoppinglist.sharing;

/**
 * Stores a ShareStartViewModel supplier in the fragment's field, overwriting without checks.
 */
public final class ShoppingListShareFlowFragmentMembersInjector implements dagger.MembersInjector<ShoppingListShareFlowFragment> {
  public static void injectPresenterProvider(ShoppingListShareFlowFragment instance,
      javax.inject.Provider<ShareStartViewModel> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
