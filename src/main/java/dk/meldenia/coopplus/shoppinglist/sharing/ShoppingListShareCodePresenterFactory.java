/*
 * Builds SharingEnableViewModel objects, not a view model named after the fragment, from
 * repository, navigator and dialog presenter providers. Construction only stores the providers.
 * get() resolves them in that order and passes them to newInstance, which creates a new view model
 * per call.
 */
package dk.meldenia.coopplus.shoppinglist.sharing;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepository;
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator;

public final class ShoppingListShareCodePresenterFactory implements dagger.internal.Factory<SharingEnableViewModel> {
  private final javax.inject.Provider<ShoppingListRepository> repositoryProvider;

  private final javax.inject.Provider<ShoppingListNavigator> navigatorProvider;

  private final javax.inject.Provider<DialogPresenter> dialogPresenterProvider;

  public ShoppingListShareCodePresenterFactory(javax.inject.Provider<ShoppingListRepository> repositoryProvider,
      javax.inject.Provider<ShoppingListNavigator> navigatorProvider,
      javax.inject.Provider<DialogPresenter> dialogPresenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogPresenterProvider = dialogPresenterProvider;
  }

  @Override
  public SharingEnableViewModel get() {
    return newInstance(repositoryProvider.get(), navigatorProvider.get(), dialogPresenterProvider.get());
  }

  /**
   * Static form of the constructor with the same providers in the same order.
   */
  public static ShoppingListShareCodePresenterFactory create(
      javax.inject.Provider<ShoppingListRepository> repositoryProvider,
      javax.inject.Provider<ShoppingListNavigator> navigatorProvider,
      javax.inject.Provider<DialogPresenter> dialogPresenterProvider) {
    return new ShoppingListShareCodePresenterFactory(repositoryProvider, navigatorProvider, dialogPresenterProvider);
  }

  /**
   * Creates the view model straight from resolved dependencies, without any providers.
   */
  public static SharingEnableViewModel newInstance(ShoppingListRepository repository,
      ShoppingListNavigator navigator, DialogPresenter dialogPresenter) {
    return new SharingEnableViewModel(repository, navigator, dialogPresenter);
  }
}
