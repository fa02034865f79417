/*
 * Produces the RemoteLog by giving the module a RemoteLogManager and a NetworkManager, both taken
 * from providers when get() runs. RemoteLogManager's own factory takes a Provider<RemoteLog>
 * rather than a RemoteLog, so a manager can be built without a RemoteLog existing. That lets this
 * factory ask for a finished manager.
 */
package dk.meldenia.coopplus.core.logging;

import dk.meldenia.coopplus.core.services.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseCoreLoggingModule_ProvideRemoteLog$core_logging_releaseFactory implements Factory<RemoteLog> {
  private final BaseCoreLoggingModule module;

  private final Provider<RemoteLogManager> remoteLogManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public BaseCoreLoggingModule_ProvideRemoteLog$core_logging_releaseFactory(
      BaseCoreLoggingModule module, Provider<RemoteLogManager> remoteLogManagerProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.remoteLogManagerProvider = remoteLogManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public RemoteLog get() {
    // Java evaluates arguments left to right, so the RemoteLogManager is obtained before the
    // NetworkManager.
    return provideRemoteLog$core_logging_release(module, remoteLogManagerProvider.get(), networkManagerProvider.get());
  }

  public static BaseCoreLoggingModule_ProvideRemoteLog$core_logging_releaseFactory create(
      BaseCoreLoggingModule module, Provider<RemoteLogManager> remoteLogManagerProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new BaseCoreLoggingModule_ProvideRemoteLog$core_logging_releaseFactory(module, remoteLogManagerProvider, networkManagerProvider);
  }

  public static RemoteLog provideRemoteLog$core_logging_release(BaseCoreLoggingModule instance,
      RemoteLogManager remoteLogManager, NetworkManager networkManager) {
    // Any null from provideRemoteLog$main raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteLog$main(remoteLogManager, networkManager));
  }
}
