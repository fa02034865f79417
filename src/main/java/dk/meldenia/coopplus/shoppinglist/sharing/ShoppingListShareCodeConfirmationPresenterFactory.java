/*
 * Builds ShoppingListShareCodeConfirmationViewModel objects from two providers: a StringResolver,
 * passed as the session argument, and a ShoppingListNavigator. Unlike the other sharing factories,
 * it needs no repository and no dialog presenter. get() resolves both and calls newInstance, which
 * constructs a new view model each time.
 */
package dk.meldenia.coopplus.shoppinglist.sharing;

import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator;

public final class ShoppingListShareCodeConfirmationPresenterFactory implements dagger.internal.Factory<ShoppingListShareCodeConfirmationViewModel> {
  private final javax.inject.Provider<StringResolver> sessionProvider;

  private final javax.inject.Provider<ShoppingListNavigator> navigatorProvider;

  public ShoppingListShareCodeConfirmationPresenterFactory(
      javax.inject.Provider<StringResolver> sessionProvider,
      javax.inject.Provider<ShoppingListNavigator> navigatorProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ShoppingListShareCodeConfirmationViewModel get() {
    return newInstance(sessionProvider.get(), navigatorProvider.get());
  }

  public static ShoppingListShareCodeConfirmationPresenterFactory create(
      javax.inject.Provider<StringResolver> sessionProvider,
      javax.inject.Provider<ShoppingListNavigator> navigatorProvider) {
    return new ShoppingListShareCodeConfirmationPresenterFactory(sessionProvider, navigatorProvider);
  }

  /**
   * Constructs from ready dependencies, in the order StringResolver then navigator.
   */
  public static ShoppingListShareCodeConfirmationViewModel newInstance(StringResolver session,
      ShoppingListNavigator navigator) {
    return new ShoppingListShareCodeConfirmationViewModel(session, navigator);
  }
}
