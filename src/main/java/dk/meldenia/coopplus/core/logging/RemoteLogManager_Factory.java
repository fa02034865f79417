/*
 * Assembles a RemoteLogManager from a Context, an AuthenticationManager, a RemoteLogWebService, a
 * RemoteLogDatabase and a Provider<RemoteLog>. get() takes values from four of the providers, but
 * passes the RemoteLog provider on unresolved. The ProvideRemoteLog factory needs a finished
 * RemoteLogManager to make a RemoteLog, so passing the provider lets the manager be built first.
 */
package dk.meldenia.coopplus.core.logging;

import android.content.Context;

import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.logging.data.RemoteLogDatabase;
import dk.meldenia.coopplus.core.logging.data.web.RemoteLogWebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteLogManager_Factory implements Factory<RemoteLogManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<RemoteLogWebService> remoteLogWebServiceProvider;

  /**
   * Kept as a provider and forwarded as it is; this class never calls get() on it.
   */
  private final Provider<RemoteLog> remoteLogProvider;

  private final Provider<RemoteLogDatabase> remoteLogDatabaseProvider;

  public RemoteLogManager_Factory(Provider<Context> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<RemoteLogWebService> remoteLogWebServiceProvider,
      Provider<RemoteLog> remoteLogProvider,
      Provider<RemoteLogDatabase> remoteLogDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.remoteLogWebServiceProvider = remoteLogWebServiceProvider;
    this.remoteLogProvider = remoteLogProvider;
    this.remoteLogDatabaseProvider = remoteLogDatabaseProvider;
  }

  @Override
  public RemoteLogManager get() {
    // Context, AuthenticationManager, web service and database are fetched in that order.
    // remoteLogProvider is passed without calling get(), so building the manager does not trigger
    // RemoteLog creation. Calling get() on it here would need a RemoteLogManager while this one is
    // still being built.
    return newInstance(contextProvider.get(), authenticationManagerProvider.get(), remoteLogWebServiceProvider.get(), remoteLogProvider, remoteLogDatabaseProvider.get());
  }

  public static RemoteLogManager_Factory create(Provider<Context> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<RemoteLogWebService> remoteLogWebServiceProvider,
      Provider<RemoteLog> remoteLogProvider,
      Provider<RemoteLogDatabase> remoteLogDatabaseProvider) {
    return new RemoteLogManager_Factory(contextProvider, authenticationManagerProvider, remoteLogWebServiceProvider, remoteLogProvider, remoteLogDatabaseProvider);
  }

  /**
   * Takes the RemoteLog provider rather than a value, matching the parameter the RemoteLogManager
   * constructor is called with.
   */
  public static RemoteLogManager newInstance(Context context,
      AuthenticationManager authenticationManager, RemoteLogWebService webService,
      Provider<RemoteLog> remoteLogProvider, RemoteLogDatabase db) {
    return new RemoteLogManager(context, authenticationManager, webService, remoteLogProvider, db);
  }
}
