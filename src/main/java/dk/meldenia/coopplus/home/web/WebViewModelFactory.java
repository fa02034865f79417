/*
 * Creates WebViewModel instances for Dagger from a UserSession. get resolves the session provider
 * on each call and hands the result to newInstance, which calls the constructor.
 */
package dk.meldenia.coopplus.home.web;

import dk.meldenia.coopplus.core.auth.user.UserSession;

public final class WebViewModelFactory implements dagger.internal.Factory<WebViewModel> {
  private final javax.inject.Provider<UserSession> authUserProvider;

  public WebViewModelFactory(javax.inject.Provider<UserSession> authUserProvider) {
    this.authUserProvider = authUserProvider;
  }

  public static WebViewModelFactory create(javax.inject.Provider<UserSession> authUserProvider) {
    return new WebViewModelFactory(authUserProvider);
  }

  public static WebViewModel newInstance(UserSession sessionStore) {
    return new WebViewModel(sessionStore);
  }

  @Override
  public WebViewModel get() {
    // Returns a new WebViewModel per call, and no instance is kept here.
    return newInstance(authUserProvider.get());
  }
}
