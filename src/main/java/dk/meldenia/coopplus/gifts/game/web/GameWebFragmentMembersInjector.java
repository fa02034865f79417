package dk.meldenia.coopplus.gifts.game.web;

/*
 * Members injector for {@link GameWebFragment}.
 */
public final class GameWebFragmentMembersInjector implements dagger.MembersInjector<GameWebFragment> {
  public static void injectPresenter(GameWebFragment target,
      javax.inject.Provider<GameWebViewModel> webViewModelProvider) {
    // Stores the provider, not a view model, so nothing is built at injection time.
    target.webViewModelProvider = webViewModelProvider;
  }
}
