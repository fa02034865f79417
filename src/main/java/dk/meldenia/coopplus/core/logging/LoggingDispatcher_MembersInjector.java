/*
 * Injects a CoopLogManager into a LoggingDispatcher's coopLogManager field. injectMembers takes a
 * value from the provider and passes it to the static injectCoopLogManager, which does the field
 * assignment.
 */
package dk.meldenia.coopplus.core.logging;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoggingDispatcher_MembersInjector implements MembersInjector<LoggingDispatcher> {
  private final Provider<CoopLogManager> coopLogManagerProvider;

  public LoggingDispatcher_MembersInjector(Provider<CoopLogManager> coopLogManagerProvider) {
    this.coopLogManagerProvider = coopLogManagerProvider;
  }

  public static MembersInjector<LoggingDispatcher> create(Provider<CoopLogManager> coopLogManagerProvider) {
    return new LoggingDispatcher_MembersInjector(coopLogManagerProvider);
  }

  @Override
  public void injectMembers(LoggingDispatcher instance) {
    // The provider is queried on every injection, so whether dispatchers share one manager depends
    // on that provider.
    injectCoopLogManager(instance, coopLogManagerProvider.get());
  }

  public static void injectCoopLogManager(LoggingDispatcher instance,
      CoopLogManager coopLogManager) {
    instance.coopLogManager = coopLogManager;
  }
}
