/*
 * Builds LocalEventViewModel instances for Dagger from a UserSession and a LocalStoreNavigator.
 * The constructor and create only store the two providers. get resolves both on every call and
 * passes them to newInstance, so each call yields a new view model.
 */
package dk.meldenia.coopplus.localstore.events;

import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.localstore.navigation.LocalStoreNavigator;

public final class LocalEventViewModelFactory implements dagger.internal.Factory<LocalEventViewModel> {
  private final javax.inject.Provider<UserSession> authUserProvider;

  /**
   * Supplies the LocalStoreNavigator passed second, despite the field's name.
   */
  private final javax.inject.Provider<LocalStoreNavigator> repositoryProvider;

  public LocalEventViewModelFactory(javax.inject.Provider<UserSession> authUserProvider,
      javax.inject.Provider<LocalStoreNavigator> repositoryProvider) {
    this.authUserProvider = authUserProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static LocalEventViewModelFactory create(javax.inject.Provider<UserSession> authUserProvider,
      javax.inject.Provider<LocalStoreNavigator> repositoryProvider) {
    return new LocalEventViewModelFactory(authUserProvider, repositoryProvider);
  }

  /**
   * Builds from resolved values without providers. The argument order must match the
   * LocalEventViewModel constructor.
   */
  public static LocalEventViewModel newInstance(UserSession sessionStore,
      LocalStoreNavigator repository) {
    return new LocalEventViewModel(sessionStore, repository);
  }

  @Override
  public LocalEventViewModel get() {
    // The session provider runs before the navigator provider, following Java's left-to-right
    // argument evaluation.
    return newInstance(authUserProvider.get(), repositoryProvider.get());
  }
}
