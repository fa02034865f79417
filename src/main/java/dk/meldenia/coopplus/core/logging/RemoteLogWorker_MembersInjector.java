/*
 * Fills the authenticationManager and coopLogManager fields of a RemoteLogWorker that already
 * exists. injectMembers takes a value from each provider and assigns it through a static helper.
 * The worker must therefore be created before injection, and its fields stay unset until
 * injectMembers runs.
 */
package dk.meldenia.coopplus.core.logging;

import dk.meldenia.coopplus.core.auth.AuthenticationManager;

import dagger.MembersInjector;

public final class RemoteLogWorker_MembersInjector implements MembersInjector<RemoteLogWorker> {
  private final javax.inject.Provider<AuthenticationManager> authenticationManagerProvider;

  private final javax.inject.Provider<RemoteLogManager> coopLogManagerProvider;

  public RemoteLogWorker_MembersInjector(
      javax.inject.Provider<AuthenticationManager> authenticationManagerProvider,
      javax.inject.Provider<RemoteLogManager> coopLogManagerProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.coopLogManagerProvider = coopLogManagerProvider;
  }

  @Override
  public void injectMembers(RemoteLogWorker instance) {
    // The authentication manager is assigned before the log manager, and each provider is called
    // once per injected worker.
    injectAuthenticationManager(instance, authenticationManagerProvider.get());
    injectCoopLogManager(instance, coopLogManagerProvider.get());
  }

  public static MembersInjector<RemoteLogWorker> create(
      javax.inject.Provider<AuthenticationManager> authenticationManagerProvider,
      javax.inject.Provider<RemoteLogManager> coopLogManagerProvider) {
    return new RemoteLogWorker_MembersInjector(authenticationManagerProvider, coopLogManagerProvider);
  }

  public static void injectAuthenticationManager(RemoteLogWorker instance,
      AuthenticationManager authenticationManager) {
    // The field is written directly from another class, so it cannot be private in
    // RemoteLogWorker.
    instance.authenticationManager = authenticationManager;
  }

  public static void injectCoopLogManager(RemoteLogWorker instance, RemoteLogManager coopLogManager) {
    // The field is named coopLogManager but holds a RemoteLogManager.
    instance.coopLogManager = coopLogManager;
  }
}
