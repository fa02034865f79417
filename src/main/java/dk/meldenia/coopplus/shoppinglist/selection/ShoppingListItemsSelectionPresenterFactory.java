package dk.meldenia.coopplus.shoppinglist.selection;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepository;
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator;

/**
 * Returns a new ShoppingListItemsSelectionViewModel from every get(). The stored suppliers are not
 * queried until then.
 */
public final class ShoppingListItemsSelectionPresenterFactory implements h.b.d<ShoppingListItemsSelectionViewModel> {
  private final k.a.a<ShoppingListRepository> repositoryProvider;

  private final k.a.a<ShoppingListNavigator> navigatorProvider;

  private final k.a.a<DialogPresenter> dialogPresenterProvider;

  public ShoppingListItemsSelectionPresenterFactory(
      k.a.a<ShoppingListRepository> repositoryProvider,
      k.a.a<ShoppingListNavigator> navigatorProvider,
      k.a.a<DialogPresenter> dialogPresenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogPresenterProvider = dialogPresenterProvider;
  }

  @Override
  public ShoppingListItemsSelectionViewModel get() {
    // Repository, navigator and dialog presenter are each fetched once per call, in that order.
    return newInstance(repositoryProvider.get(), navigatorProvider.get(), dialogPresenterProvider.get());
  }

  public static ShoppingListItemsSelectionPresenterFactory create(
      k.a.a<ShoppingListRepository> repositoryProvider,
      k.a.a<ShoppingListNavigator> navigatorProvider,
      k.a.a<DialogPresenter> dialogPresenterProvider) {
    return new ShoppingListItemsSelectionPresenterFactory(repositoryProvider, navigatorProvider, dialogPresenterProvider);
  }

  /**
   * Bypasses the suppliers; the argument order must match the view model constructor.
   */
  public static ShoppingListItemsSelectionViewModel newInstance(
      ShoppingListRepository repository, ShoppingListNavigator navigator,
      DialogPresenter dialogPresenter) {
    return new ShoppingListItemsSelectionViewModel(repository, navigator, dialogPresenter);
  }
}
