/*
 * Gives ShoppingListEditItemFragment a provider of its view model rather than a view model
 * instance.
 */
package dk.meldenia.coopplus.shoppinglist.edit;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShoppingListEditItemFragmentMembersInjector implements MembersInjector<ShoppingListEditItemFragment> {
  private final Provider<ShoppingListEditViewModel> viewModelProvider;

  public ShoppingListEditItemFragmentMembersInjector(
      Provider<ShoppingListEditViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ShoppingListEditItemFragment instance) {
    // The provider is handed over unresolved, so no view model is built during injection; the
    // fragment decides when, and how often, to call get().
    injectViewModelProvider(instance, viewModelProvider);
  }

  public static void injectViewModelProvider(ShoppingListEditItemFragment instance,
      Provider<ShoppingListEditViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
