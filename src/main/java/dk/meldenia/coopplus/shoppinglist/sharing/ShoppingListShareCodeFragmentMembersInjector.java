package dk.meldenia.coopplus.shoppinglist.sharing;

/**
 * Stores a SharingEnableViewModel supplier in the fragment's field, overwriting without checks.
 */
public final class ShoppingListShareCodeFragmentMembersInjector implements dagger.MembersInjector<ShoppingListShareCodeFragment> {
  public static void injectPresenterProvider(ShoppingListShareCodeFragment instance,
      javax.inject.Provider<SharingEnableViewModel> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
