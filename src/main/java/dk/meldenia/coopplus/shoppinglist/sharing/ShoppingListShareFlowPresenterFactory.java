package dk.meldenia.coopplus.shoppinglist.sharing;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepository;
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator;

/**
 * Returns a new ShareStartViewModel from every get(). The stored suppliers are not queried until
 * then.
 */
public final class ShoppingListShareFlowPresenterFactory implements h.b.d<ShareStartViewModel> {
  private final k.a.a<StringResolver> sessionProvider;

  private final k.a.a<ShoppingListRepository> repositoryProvider;

  private final k.a.a<ShoppingListNavigator> navigatorProvider;

  private final k.a.a<DialogPresenter> dialogPresenterProvider;

  public ShoppingListShareFlowPresenterFactory(k.a.a<StringResolver> sessionProvider,
      k.a.a<ShoppingListRepository> repositoryProvider,
      k.a.a<ShoppingListNavigator> navigatorProvider,
      k.a.a<DialogPresenter> dialogPresenterProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogPresenterProvider = dialogPresenterProvider;
  }

  @Override
  public ShareStartViewModel get() {
    // Each of the four suppliers is fetched once per call, with the StringResolver first, matching
    // the constructor.
    return newInstance(sessionProvider.get(), repositoryProvider.get(), navigatorProvider.get(), dialogPresenterProvider.get());
  }

  public static ShoppingListShareFlowPresenterFactory create(
      k.a.a<StringResolver> sessionProvider, k.a.a<ShoppingListRepository> repositoryProvider,
      k.a.a<ShoppingListNavigator> navigatorProvider,
      k.a.a<DialogPresenter> dialogPresenterProvider) {
    return new ShoppingListShareFlowPresenterFactory(sessionProvider, repositoryProvider, navigatorProvider, dialogPresenterProvider);
  }

  /**
   * Bypasses the suppliers; the argument order must stay in step with the ShareStartViewModel
   * constructor.
   */
  public static ShareStartViewModel newInstance(StringResolver session,
      ShoppingListRepository repository, ShoppingListNavigator navigator,
      DialogPresenter dialogPresenter) {
    return new ShareStartViewModel(session, repository, navigator, dialogPresenter);
  }
}
