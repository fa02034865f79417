/*
 * Hands GameWebFragment a Provider of GameWebViewModel through Dagger's MembersInjector contract.
 * injectMembers delegates to the static injectPresenter, which stores the provider itself, so the
 * fragment decides when to call get().
 */
package dk.meldenia.coopplus.gifts.game.web;

/*
 * Members injector for {@link GameWebFragment}.
 */
public final class GameWebFragmentMembersInjector implements dagger.MembersInjector<GameWebFragment> {
  private final javax.inject.Provider<GameWebViewModel> webViewModelProvider;

  public GameWebFragmentMembersInjector(javax.inject.Provider<GameWebViewModel> webViewModelProvider) {
    this.webViewModelProvider = webViewModelProvider;
  }

  @Override
  public void injectMembers(GameWebFragment instance) {
    injectPresenter(instance, webViewModelProvider);
  }

  /**
   * Writes the fragment field directly, so that field must stay visible from this package.
   */
  public static void injectPresenter(GameWebFragment target,
      javax.inject.Provider<GameWebViewModel> webViewModelProvider) {
    target.webViewModelProvider = webViewModelProvider;
  }
}
