/*
 * Injects ShoppingListOptionsFragment by storing the given provider in its viewModelProvider
 * field. The static method does the same for a caller that already holds a provider.
 */
package dk.meldenia.coopplus.shoppinglist.options;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharingMembersInjector implements MembersInjector<ShoppingListOptionsFragment> {
  private final Provider<ShoppingListOptionsViewModel> sessionProvider;

  public SharingMembersInjector(Provider<ShoppingListOptionsViewModel> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(ShoppingListOptionsFragment instance) {
    injectSessionProvider(instance, sessionProvider);
  }

  public static void injectSessionProvider(ShoppingListOptionsFragment instance,
      Provider<ShoppingListOptionsViewModel> sessionProvider) {
    // The provider itself is stored rather than a resolved view model, so resolution is put off
    // until the fragment calls get.
    instance.viewModelProvider = sessionProvider;
  }
}
