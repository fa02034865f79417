/*
 * Creates ShoppingListItemsSelectionViewModel instances from three providers: repository,
 * navigator and dialog presenter. The constructor and create only keep the providers. get()
 * resolves all three in that order and passes them to newInstance, which calls the view model
 * constructor, so each get() returns a new view model.
 */
package dk.meldenia.coopplus.shoppinglist.selection;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepository;
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator;

public final class ShoppingListItemsSelectionPresenterFactory implements dagger.internal.Factory<ShoppingListItemsSelectionViewModel> {
  private final javax.inject.Provider<ShoppingListRepository> repositoryProvider;

  private final javax.inject.Provider<ShoppingListNavigator> navigatorProvider;

  private final javax.inject.Provider<DialogPresenter> dialogPresenterProvider;

  public ShoppingListItemsSelectionPresenterFactory(
      javax.inject.Provider<ShoppingListRepository> repositoryProvider,
      javax.inject.Provider<ShoppingListNavigator> navigatorProvider,
      javax.inject.Provider<DialogPresenter> dialogPresenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogPresenterProvider = dialogPresenterProvider;
  }

  @Override
  public ShoppingListItemsSelectionViewModel get() {
    return newInstance(repositoryProvider.get(), navigatorProvider.get(), dialogPresenterProvider.get());
  }

  /**
   * Same as calling the constructor with the three providers in the same order.
   */
  public static ShoppingListItemsSelectionPresenterFactory create(
      javax.inject.Provider<ShoppingListRepository> repositoryProvider,
      javax.inject.Provider<ShoppingListNavigator> navigatorProvider,
      javax.inject.Provider<DialogPresenter> dialogPresenterProvider) {
    return new ShoppingListItemsSelectionPresenterFactory(repositoryProvider, navigatorProvider, dialogPresenterProvider);
  }

  /**
   * Builds directly from dependencies that are already resolved, skipping the providers entirely.
   */
  public static ShoppingListItemsSelectionViewModel newInstance(
      ShoppingListRepository repository, ShoppingListNavigator navigator,
      DialogPresenter dialogPresenter) {
    return new ShoppingListItemsSelectionViewModel(repository, navigator, dialogPresenter);
  }
}
