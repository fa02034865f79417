/*
 * Dagger factory for the RemoteLog binding. Each get() resolves a RemoteLogManager and then a
 * NetworkManager from their providers and passes both to the module method; nothing is cached, so
 * every call repeats the lookups and the module call.
 */
package dk.meldenia.coopplus.core.logging;

import dk.meldenia.coopplus.core.services.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteLogModule_ProvideRemoteLog$core_logging_releaseFactory implements Factory<RemoteLog> {
  private final RemoteLogModule module;

  private final Provider<RemoteLogManager> managerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public RemoteLogModule_ProvideRemoteLog$core_logging_releaseFactory(RemoteLogModule module,
      Provider<RemoteLogManager> managerProvider, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public RemoteLog get() {
    // Providers are resolved here rather than in the constructor, so the dependencies are built
    // only when a RemoteLog is requested.
    return provideRemoteLog$core_logging_release(module, managerProvider.get(), networkManagerProvider.get());
  }

  public static RemoteLogModule_ProvideRemoteLog$core_logging_releaseFactory create(
      RemoteLogModule module, Provider<RemoteLogManager> managerProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new RemoteLogModule_ProvideRemoteLog$core_logging_releaseFactory(module, managerProvider, networkManagerProvider);
  }

  public static RemoteLog provideRemoteLog$core_logging_release(RemoteLogModule instance,
      RemoteLogManager manager, NetworkManager networkManager) {
    // A null from the module throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideRemoteLog$core_logging_release(manager, networkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
