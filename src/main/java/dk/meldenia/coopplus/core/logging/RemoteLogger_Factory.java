/*
 * Builds a RemoteLogger from a Provider<RemoteLog>, passing the provider itself so that no
 * RemoteLog is created when the logger is.
 */
package dk.meldenia.coopplus.core.logging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteLogger_Factory implements Factory<RemoteLogger> {
  private final Provider<RemoteLog> remoteLogProvider;

  public RemoteLogger_Factory(Provider<RemoteLog> remoteLogProvider) {
    this.remoteLogProvider = remoteLogProvider;
  }

  @Override
  public RemoteLogger get() {
    // remoteLogProvider is forwarded unresolved, so a RemoteLog is obtained only if the logger
    // calls get() on it.
    return newInstance(remoteLogProvider);
  }

  public static RemoteLogger_Factory create(Provider<RemoteLog> remoteLogProvider) {
    return new RemoteLogger_Factory(remoteLogProvider);
  }

  public static RemoteLogger newInstance(Provider<RemoteLog> remoteLogProvider) {
    return new RemoteLogger(remoteLogProvider);
  }
}
