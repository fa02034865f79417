/*
 * Wires a ShoppingListShareIntroFragment by storing the SharingIntroViewModel provider in its
 * viewModelProvider field. The fragment obtains view models from that provider later.
 */
package dk.meldenia.coopplus.shoppinglist.sharing;

public final class ShoppingListShareIntroFragmentMembersInjector implements dagger.MembersInjector<ShoppingListShareIntroFragment> {
  private final javax.inject.Provider<SharingIntroViewModel> presenterProvider;

  public ShoppingListShareIntroFragmentMembersInjector(javax.inject.Provider<SharingIntroViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ShoppingListShareIntroFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  /**
   * Sets the single field and works without an injector instance.
   */
  public static void injectPresenterProvider(ShoppingListShareIntroFragment instance,
      javax.inject.Provider<SharingIntroViewModel> presenterProvider) {
    instance.viewModelProvider = presenterProvider;
  }
}
