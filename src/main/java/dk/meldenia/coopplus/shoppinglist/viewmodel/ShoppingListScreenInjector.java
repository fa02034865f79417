/*
 * Injects into an AddTextFragment the Provider for ShoppingListAddViewModel. It stores the
 * provider itself rather than a built view model, so the fragment decides when to call get().
 */
package dk.meldenia.coopplus.shoppinglist.viewmodel;

public final class ShoppingListScreenInjector implements dagger.MembersInjector<AddTextFragment> {
  private final javax.inject.Provider<ShoppingListAddViewModel> viewModelProvider;

  public ShoppingListScreenInjector(javax.inject.Provider<ShoppingListAddViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(AddTextFragment instance) {
    injectViewModel(instance, viewModelProvider);
  }

    /**
     * Writes the fragment's field directly, so that field must be visible from this package.
     */
    public static void injectViewModel(AddTextFragment instance, javax.inject.Provider<ShoppingListAddViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }

}
