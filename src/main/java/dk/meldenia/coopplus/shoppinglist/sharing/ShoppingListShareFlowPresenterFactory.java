/*
 * Produces ShareStartViewModel objects from four providers: a StringResolver used as the session
 * argument, a repository, a navigator and a dialog presenter. The constructor and create just keep
 * the providers. get() resolves all four in that order and passes them to newInstance, which calls
 * the constructor. A new view model therefore comes back from each call.
 */
package dk.meldenia.coopplus.shoppinglist.sharing;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepository;
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator;

public final class ShoppingListShareFlowPresenterFactory implements dagger.internal.Factory<ShareStartViewModel> {
  private final javax.inject.Provider<StringResolver> sessionProvider;

  private final javax.inject.Provider<ShoppingListRepository> repositoryProvider;

  private final javax.inject.Provider<ShoppingListNavigator> navigatorProvider;

  private final javax.inject.Provider<DialogPresenter> dialogPresenterProvider;

  public ShoppingListShareFlowPresenterFactory(javax.inject.Provider<StringResolver> sessionProvider,
      javax.inject.Provider<ShoppingListRepository> repositoryProvider,
      javax.inject.Provider<ShoppingListNavigator> navigatorProvider,
      javax.inject.Provider<DialogPresenter> dialogPresenterProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogPresenterProvider = dialogPresenterProvider;
  }

  @Override
  public ShareStartViewModel get() {
    return newInstance(sessionProvider.get(), repositoryProvider.get(), navigatorProvider.get(), dialogPresenterProvider.get());
  }

  /**
   * Equivalent to the constructor, with the four providers in the same order.
   */
  public static ShoppingListShareFlowPresenterFactory create(
      javax.inject.Provider<StringResolver> sessionProvider, javax.inject.Provider<ShoppingListRepository> repositoryProvider,
      javax.inject.Provider<ShoppingListNavigator> navigatorProvider,
      javax.inject.Provider<DialogPresenter> dialogPresenterProvider) {
    return new ShoppingListShareFlowPresenterFactory(sessionProvider, repositoryProvider, navigatorProvider, dialogPresenterProvider);
  }

  /**
   * Builds from already resolved dependencies. The argument order must match the
   * ShareStartViewModel constructor: session, repository, navigator, dialog presenter.
   */
  public static ShareStartViewModel newInstance(StringResolver session,
      ShoppingListRepository repository, ShoppingListNavigator navigator,
      DialogPresenter dialogPresenter) {
    return new ShareStartViewModel(session, repository, navigator, dialogPresenter);
  }
}
