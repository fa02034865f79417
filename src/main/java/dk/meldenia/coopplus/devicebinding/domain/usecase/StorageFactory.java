/*
 * A Dagger factory that builds DeviceBindingMetaEncoder from a DeviceKeyManager, a
 * DeviceBindingStorage and a Gson instance. get resolves the three providers left to right and
 * constructs a new encoder on each call. Whether the resolved Gson or storage objects are shared
 * between encoders depends on how their providers are bound.
 */
package dk.meldenia.coopplus.devicebinding.domain.usecase;

import com.google.gson.Gson;

import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingStorage;
import dk.meldenia.coopplus.devicebinding.domain.DeviceKeyManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StorageFactory implements Factory<DeviceBindingMetaEncoder> {
  private final Provider<DeviceKeyManager> policyProvider;

  private final Provider<DeviceBindingStorage> sessionProvider;

  /**
   * Supplies the Gson instance that becomes the encoder's third constructor argument.
   */
  private final Provider<Gson> gsonProvider;

  public StorageFactory(Provider<DeviceKeyManager> policyProvider,
      Provider<DeviceBindingStorage> sessionProvider, Provider<Gson> gsonProvider) {
    this.policyProvider = policyProvider;
    this.sessionProvider = sessionProvider;
    this.gsonProvider = gsonProvider;
  }

  public static StorageFactory create(Provider<DeviceKeyManager> policyProvider,
      Provider<DeviceBindingStorage> sessionProvider, Provider<Gson> gsonProvider) {
    return new StorageFactory(policyProvider, sessionProvider, gsonProvider);
  }

  /**
   * The parameters keep the provider field names but receive resolved instances. For example,
   * gsonProvider here is a Gson, not a Provider.
   */
  public static DeviceBindingMetaEncoder newInstance(DeviceKeyManager policyProvider,
      DeviceBindingStorage sessionProvider, Gson gsonProvider) {
    return new DeviceBindingMetaEncoder(policyProvider, sessionProvider, gsonProvider);
  }

  @Override
  public DeviceBindingMetaEncoder get() {
    return newInstance(policyProvider.get(), sessionProvider.get(), gsonProvider.get());
  }
}
