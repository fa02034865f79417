/*
 * Wires a ShoppingListShareCodeFragment by storing the SharingEnableViewModel provider in its
 * viewModelProvider field. The fragment creates a view model later through that provider.
 */
package dk.meldenia.coopplus.shoppinglist.sharing;

public final class ShoppingListShareCodeFragmentMembersInjector implements dagger.MembersInjector<ShoppingListShareCodeFragment> {
  private final javax.inject.Provider<SharingEnableViewModel> presenterProvider;

  public ShoppingListShareCodeFragmentMembersInjector(javax.inject.Provider<SharingEnableViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ShoppingListShareCodeFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  /**
   * Sets only this field and can be called without an injector instance.
   */
  public static void injectPresenterProvider(ShoppingListShareCodeFragment instance,
      javax.inject.Provider<SharingEnableViewModel> presenterProvider) {
    instance.viewModelProvider = presenterProvider;
  }
}
