/*
 * Creates SharingIntroViewModel objects from a single ShoppingListNavigator provider. Each get()
 * resolves the navigator and passes it to newInstance, which constructs a new view model.
 */
package dk.meldenia.coopplus.shoppinglist.sharing;

import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator;

public final class ShoppingListShareIntroPresenterFactory implements dagger.internal.Factory<SharingIntroViewModel> {
  private final javax.inject.Provider<ShoppingListNavigator> navigatorProvider;

  public ShoppingListShareIntroPresenterFactory(javax.inject.Provider<ShoppingListNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SharingIntroViewModel get() {
    return newInstance(navigatorProvider.get());
  }

  public static ShoppingListShareIntroPresenterFactory create(
      javax.inject.Provider<ShoppingListNavigator> navigatorProvider) {
    return new ShoppingListShareIntroPresenterFactory(navigatorProvider);
  }

  /**
   * Builds directly from a navigator the caller already holds.
   */
  public static SharingIntroViewModel newInstance(ShoppingListNavigator navigator) {
    return new SharingIntroViewModel(navigator);
  }
}
