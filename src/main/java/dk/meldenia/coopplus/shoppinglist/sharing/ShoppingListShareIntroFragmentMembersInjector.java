package dk.meldenia.coopplus.shoppinglist.sharing;

/**
 * Stores a SharingIntroViewModel supplier in the fragment's field, overwriting without checks.
 */
public final class ShoppingListShareIntroFragmentMembersInjector implements dagger.MembersInjector<ShoppingListShareIntroFragment> {
  public static void injectPresenterProvider(ShoppingListShareIntroFragment instance,
      javax.inject.Provider<SharingIntroViewModel> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
