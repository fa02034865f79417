package dk.meldenia.coopplus.auth.renewal;

import dk.meldenia.coopplus.auth.data.AuthenticationManagerImpl;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.services.DeviceIntegrityChecker;

/**
 * Builds a new TokenRenewalViewModel on every get(); this class caches nothing.
 */
public final class TokenRenewalViewModel_Factory implements h.b.d<TokenRenewalViewModel> {
  private final k.a.a<AuthenticationManagerImpl> authManagerProvider;

  /**
   * Supplies the DeviceIntegrityChecker that is passed as the view model's second constructor
   * argument.
   */
  private final k.a.a<DeviceIntegrityChecker> sessionServiceProvider;

  private final k.a.a<DialogPresenter> dialogManagerProvider;

  private final k.a.a<UserSession> currentUserProvider;

  public TokenRenewalViewModel_Factory(
      k.a.a<AuthenticationManagerImpl> authManagerProvider,
      k.a.a<DeviceIntegrityChecker> sessionServiceProvider,
      k.a.a<DialogPresenter> dialogManagerProvider,
      k.a.a<UserSession> currentUserProvider) {
    this.authManagerProvider = authManagerProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public TokenRenewalViewModel get() {
    // Calls each provider once per get(), in the constructor's argument order.
    return newInstance(
        authManagerProvider.get(),
        sessionServiceProvider.get(),
        dialogManagerProvider.get(),
        currentUserProvider.get());
  }

  public static TokenRenewalViewModel_Factory create(
      k.a.a<AuthenticationManagerImpl> authManagerProvider,
      k.a.a<DeviceIntegrityChecker> sessionServiceProvider,
      k.a.a<DialogPresenter> dialogManagerProvider,
      k.a.a<UserSession> currentUserProvider) {
    return new TokenRenewalViewModel_Factory(
        authManagerProvider, sessionServiceProvider, dialogManagerProvider, currentUserProvider);
  }

  /**
   * Argument order must match the TokenRenewalViewModel constructor, which uses the same positions
   * as create().
   */
  public static TokenRenewalViewModel newInstance(
      AuthenticationManagerImpl authManager,
      DeviceIntegrityChecker sessionService,
      DialogPresenter dialogManager,
      UserSession currentUser) {
    return new TokenRenewalViewModel(authManager, sessionService, dialogManager, currentUser);
  }
}
