/*
 * Wires a ShoppingListShareCodeChooseFragment by storing the ShoppingListShareCodeChooseViewModel
 * provider in its viewModelProvider field. The view model itself is created only when the fragment
 * calls get().
 */
package dk.meldenia.coopplus.shoppinglist.sharing;

public final class ShoppingListShareCodeChooseFragmentMembersInjector implements dagger.MembersInjector<ShoppingListShareCodeChooseFragment> {
  private final javax.inject.Provider<ShoppingListShareCodeChooseViewModel> presenterProvider;

  public ShoppingListShareCodeChooseFragmentMembersInjector(javax.inject.Provider<ShoppingListShareCodeChooseViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ShoppingListShareCodeChooseFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  /**
   * Sets the single field directly, so it also works without an injector instance.
   */
  public static void injectPresenterProvider(ShoppingListShareCodeChooseFragment instance,
      javax.inject.Provider<ShoppingListShareCodeChooseViewModel> presenterProvider) {
    instance.viewModelProvider = presenterProvider;
  }
}
