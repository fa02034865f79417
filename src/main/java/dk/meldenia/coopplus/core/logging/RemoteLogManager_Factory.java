package dk.meldenia.coopplus.core.logging;

import android.content.Context;

import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.logging.data.RemoteLogDatabase;
import dk.meldenia.coopplus.core.logging.data.web.RemoteLogWebService;

import h.b.d;

import k.a.a;

/**
 * Produces a new RemoteLogManager on every get(). Four dependencies are resolved immediately, but
 * RemoteLog is not.
 */
public final class RemoteLogManager_Factory implements d<RemoteLogManager> {
  private final a<Context> contextProvider;

  private final a<AuthenticationManager> authenticationManagerProvider;

  private final a<RemoteLogWebService> remoteLogWebServiceProvider;

  private final a<RemoteLog> remoteLogProvider;

  private final a<RemoteLogDatabase> remoteLogDatabaseProvider;

  public RemoteLogManager_Factory(a<Context> contextProvider,
      a<AuthenticationManager> authenticationManagerProvider,
      a<RemoteLogWebService> remoteLogWebServiceProvider,
      a<RemoteLog> remoteLogProvider,
      a<RemoteLogDatabase> remoteLogDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.remoteLogWebServiceProvider = remoteLogWebServiceProvider;
    this.remoteLogProvider = remoteLogProvider;
    this.remoteLogDatabaseProvider = remoteLogDatabaseProvider;
  }

  @Override
  public RemoteLogManager get() {
    // remoteLogProvider is passed unresolved because building a RemoteLog requires a
    // RemoteLogManager (see the ProvideRemoteLog factory). Calling get() on it here could loop
    // back into this factory before the manager exists.
    return newInstance(contextProvider.get(), authenticationManagerProvider.get(), remoteLogWebServiceProvider.get(), remoteLogProvider, remoteLogDatabaseProvider.get());
  }

  public static RemoteLogManager_Factory create(a<Context> contextProvider,
      a<AuthenticationManager> authenticationManagerProvider,
      a<RemoteLogWebService> remoteLogWebServiceProvider,
      a<RemoteLog> remoteLogProvider,
      a<RemoteLogDatabase> remoteLogDatabaseProvider) {
    return new RemoteLogManager_Factory(contextProvider, authenticationManagerProvider, remoteLogWebServiceProvider, remoteLogProvider, remoteLogDatabaseProvider);
  }

  /**
   * Callers using this directly must likewise pass a provider for RemoteLog, not an instance.
   */
  public static RemoteLogManager newInstance(Context context,
      AuthenticationManager authenticationManager, RemoteLogWebService webService,
      a<RemoteLog> remoteLogProvider, RemoteLogDatabase db) {
    return new RemoteLogManager(context, authenticationManager, webService, remoteLogProvider, db);
  }
}
