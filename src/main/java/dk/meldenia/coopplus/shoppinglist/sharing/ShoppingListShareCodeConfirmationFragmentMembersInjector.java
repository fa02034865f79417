/*
 * Wires a ShoppingListShareCodeConfirmationFragment by assigning the
 * ShoppingListShareCodeConfirmationViewModel provider to its viewModelProvider field. The provider
 * is kept rather than called, so no view model is made during injection.
 */
package dk.meldenia.coopplus.shoppinglist.sharing;

public final class ShoppingListShareCodeConfirmationFragmentMembersInjector implements dagger.MembersInjector<ShoppingListShareCodeConfirmationFragment> {
  private final javax.inject.Provider<ShoppingListShareCodeConfirmationViewModel> presenterProvider;

  public ShoppingListShareCodeConfirmationFragmentMembersInjector(javax.inject.Provider<ShoppingListShareCodeConfirmationViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ShoppingListShareCodeConfirmationFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  /**
   * Static, so a caller can set this field without an injector.
   */
  public static void injectPresenterProvider(
      ShoppingListShareCodeConfirmationFragment instance,
      javax.inject.Provider<ShoppingListShareCodeConfirmationViewModel> presenterProvider) {
    instance.viewModelProvider = presenterProvider;
  }
}
