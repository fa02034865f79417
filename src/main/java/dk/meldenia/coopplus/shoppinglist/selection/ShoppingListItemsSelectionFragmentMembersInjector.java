/*
 * Wires a ShoppingListItemsSelectionFragment by storing the ShoppingListItemsSelectionViewModel
 * provider in its viewModelProvider field. No view model is created during injection, only when
 * the fragment later calls get() on that provider.
 */
package dk.meldenia.coopplus.shoppinglist.selection;

public final class ShoppingListItemsSelectionFragmentMembersInjector implements dagger.MembersInjector<ShoppingListItemsSelectionFragment> {
  private final javax.inject.Provider<ShoppingListItemsSelectionViewModel> presenterProvider;

  public ShoppingListItemsSelectionFragmentMembersInjector(javax.inject.Provider<ShoppingListItemsSelectionViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ShoppingListItemsSelectionFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  /**
   * Can be called on its own to set just this one field.
   */
  public static void injectPresenterProvider(ShoppingListItemsSelectionFragment instance,
      javax.inject.Provider<ShoppingListItemsSelectionViewModel> presenterProvider) {
    instance.viewModelProvider = presenterProvider;
  }
}
