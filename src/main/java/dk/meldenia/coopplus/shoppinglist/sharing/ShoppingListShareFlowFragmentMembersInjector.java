/*
 * Wires a ShoppingListShareFlowFragment by storing the ShareStartViewModel provider in its
 * viewModelProvider field. No view model is built until the fragment calls get().
 */
package dk.meldenia.coopplus.shoppinglist.sharing;

public final class ShoppingListShareFlowFragmentMembersInjector implements dagger.MembersInjector<ShoppingListShareFlowFragment> {
  private final javax.inject.Provider<ShareStartViewModel> presenterProvider;

  public ShoppingListShareFlowFragmentMembersInjector(javax.inject.Provider<ShareStartViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ShoppingListShareFlowFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  /**
   * Assigns this one field directly, usable without an injector.
   */
  public static void injectPresenterProvider(ShoppingListShareFlowFragment instance,
      javax.inject.Provider<ShareStartViewModel> presenterProvider) {
    instance.viewModelProvider = presenterProvider;
  }
}
