package dk.meldenia.coopplus.devicebinding.domain.usecase;

import com.google.gson.Gson;

import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingStorage;
import dk.meldenia.coopplus.devicebinding.domain.DeviceKeyManager;

import h.b.d;
import k.a.a;

/**
 * Each get() builds a new DeviceBindingMetaEncoder. gsonProvider.get() is called on every build,
 * along with the other two fields.
 */
public final class StorageFactory implements d<DeviceBindingMetaEncoder> {
  private final a<DeviceKeyManager> policyProvider;

  private final a<DeviceBindingStorage> sessionProvider;

  private final a<Gson> gsonProvider;

  public StorageFactory(a<DeviceKeyManager> policyProvider,
      a<DeviceBindingStorage> sessionProvider, a<Gson> gsonProvider) {
    this.policyProvider = policyProvider;
    this.sessionProvider = sessionProvider;
    this.gsonProvider = gsonProvider;
  }

  public static StorageFactory create(a<DeviceKeyManager> policyProvider,
      a<DeviceBindingStorage> sessionProvider, a<Gson> gsonProvider) {
    return new StorageFactory(policyProvider, sessionProvider, gsonProvider);
  }

  /**
   * Order is key manager, storage, then Gson. All three types differ, so a reordered call fails to
   * compile.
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
