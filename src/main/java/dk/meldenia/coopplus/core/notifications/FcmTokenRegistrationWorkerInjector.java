/*
 * Fills the two injected fields of an existing FcmTokenRegistrationWorker. injectMembers reads
 * each provider once and hands the values to the static setters. Callers can also use those
 * setters on their own to inject a single field.
 */
package dk.meldenia.coopplus.core.notifications;

import dk.meldenia.coopplus.core.auth.AuthenticationManager;

import dagger.MembersInjector;

public final class FcmTokenRegistrationWorkerInjector implements MembersInjector<FcmTokenRegistrationWorker> {
  private final javax.inject.Provider<FcmTokenManager> notificationsRepositoryProvider;

  private final javax.inject.Provider<AuthenticationManager> authenticationManagerProvider;

  public FcmTokenRegistrationWorkerInjector(
      javax.inject.Provider<FcmTokenManager> notificationsRepositoryProvider,
      javax.inject.Provider<AuthenticationManager> authenticationManagerProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public void injectMembers(FcmTokenRegistrationWorker instance) {
    // The token manager is assigned before the authentication manager. Neither setter checks its
    // argument for null.
    injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
    injectAuthenticationManager(instance, authenticationManagerProvider.get());
  }

  public static void injectNotificationsRepository(
      FcmTokenRegistrationWorker instance,
      FcmTokenManager notificationsRepository
) {
    // Writes the worker field directly, so notificationTokenManager and authenticationManager must
    // stay visible from this package.
    instance.notificationTokenManager = notificationsRepository;
  }

  public static void injectAuthenticationManager(
      FcmTokenRegistrationWorker instance,
      AuthenticationManager authenticationManager
) {
    instance.authenticationManager = authenticationManager;
  }
}
