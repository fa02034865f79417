/*
 * Creates a new NetworkManager around the Context from its provider on every get(). The static
 * provideNetworkManager holds the construction, so code without a factory instance can build the
 * same object.
 */
package dk.meldenia.coopplus.core.services;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkManagerFactory implements Factory<NetworkManager> {
  private final Provider<Context> contextProvider;

  public NetworkManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkManager get() {
    return provideNetworkManager(contextProvider.get());
  }

  public static NetworkManagerFactory create(Provider<Context> contextProvider) {
    return new NetworkManagerFactory(contextProvider);
  }

  public static NetworkManager provideNetworkManager(Context ctx) {
    return new NetworkManager(ctx);
  }
}
