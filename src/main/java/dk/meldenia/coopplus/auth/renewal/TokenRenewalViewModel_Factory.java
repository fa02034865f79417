/*
 * Builds TokenRenewalViewModel instances for Dagger from four providers: an
 * AuthenticationManagerImpl, a DeviceIntegrityChecker, a DialogPresenter and a UserSession. get()
 * asks every provider for a value on each call and passes the values to newInstance, so each call
 * constructs a new view model. create and newInstance are static entry points: create wraps
 * providers in a new factory, and newInstance takes values already at hand.
 */
package dk.meldenia.coopplus.auth.renewal;

import dk.meldenia.coopplus.auth.data.AuthenticationManagerImpl;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.services.DeviceIntegrityChecker;

public final class TokenRenewalViewModel_Factory implements dagger.internal.Factory<TokenRenewalViewModel> {
  private final javax.inject.Provider<AuthenticationManagerImpl> authManagerProvider;

  /**
   * Supplies a DeviceIntegrityChecker, which becomes the second constructor argument.
   */
  private final javax.inject.Provider<DeviceIntegrityChecker> sessionServiceProvider;

  private final javax.inject.Provider<DialogPresenter> dialogManagerProvider;

  private final javax.inject.Provider<UserSession> currentUserProvider;

  public TokenRenewalViewModel_Factory(
      javax.inject.Provider<AuthenticationManagerImpl> authManagerProvider,
      javax.inject.Provider<DeviceIntegrityChecker> sessionServiceProvider,
      javax.inject.Provider<DialogPresenter> dialogManagerProvider,
      javax.inject.Provider<UserSession> currentUserProvider) {
    this.authManagerProvider = authManagerProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public TokenRenewalViewModel get() {
    // The argument order must match the TokenRenewalViewModel constructor: manager, integrity
    // checker, dialog presenter, user session. Each value is fetched per call, so whether
    // instances are shared depends on each provider.
    return newInstance(
        authManagerProvider.get(),
        sessionServiceProvider.get(),
        dialogManagerProvider.get(),
        currentUserProvider.get());
  }

  public static TokenRenewalViewModel_Factory create(
      javax.inject.Provider<AuthenticationManagerImpl> authManagerProvider,
      javax.inject.Provider<DeviceIntegrityChecker> sessionServiceProvider,
      javax.inject.Provider<DialogPresenter> dialogManagerProvider,
      javax.inject.Provider<UserSession> currentUserProvider) {
    return new TokenRenewalViewModel_Factory(
        authManagerProvider, sessionServiceProvider, dialogManagerProvider, currentUserProvider);
  }

  public static TokenRenewalViewModel newInstance(
      AuthenticationManagerImpl authManager,
      DeviceIntegrityChecker sessionService,
      DialogPresenter dialogManager,
      UserSession currentUser) {
    return new TokenRenewalViewModel(authManager, sessionService, dialogManager, currentUser);
  }
}
