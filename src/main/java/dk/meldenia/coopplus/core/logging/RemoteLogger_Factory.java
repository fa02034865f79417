package dk.meldenia.coopplus.core.logging;

import h.b.d;

import k.a.a;

/**
 * The RemoteLog provider is handed over unresolved, so this factory never resolves RemoteLog
 * itself.
 */
public final class RemoteLogger_Factory implements d<RemoteLogger> {
  private final a<RemoteLog> remoteLogProvider;

  public RemoteLogger_Factory(a<RemoteLog> remoteLogProvider) {
    this.remoteLogProvider = remoteLogProvider;
  }

  @Override
  public RemoteLogger get() {
    return newInstance(remoteLogProvider);
  }

  public static RemoteLogger_Factory create(a<RemoteLog> remoteLogProvider) {
    return new RemoteLogger_Factory(remoteLogProvider);
  }

  public static RemoteLogger newInstance(a<RemoteLog> remoteLogProvider) {
    return new RemoteLogger(remoteLogProvider);
  }
}
