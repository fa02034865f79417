package dk.meldenia.coopplus.devicebinding.domain.usecase;

import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingStorage;
import dk.meldenia.coopplus.devicebinding.domain.DeviceKeyManager;

import h.b.d;
import k.a.a;

/**
 * Each get() builds a new DeleteDeviceBindingUseCase from the storage and the key manager, storage
 * first.
 */
public final class SessionFactory implements d<DeleteDeviceBindingUseCase> {
  private final a<DeviceBindingStorage> dataProvider;

  private final a<DeviceKeyManager> policyProvider;

  public SessionFactory(a<DeviceBindingStorage> dataProvider,
      a<DeviceKeyManager> policyProvider) {
    this.dataProvider = dataProvider;
    this.policyProvider = policyProvider;
  }

  public static SessionFactory create(a<DeviceBindingStorage> dataProvider,
      a<DeviceKeyManager> policyProvider) {
    return new SessionFactory(dataProvider, policyProvider);
  }

  /**
   * Same order as the constructor it calls: DeviceBindingStorage, then DeviceKeyManager.
   */
  public static DeleteDeviceBindingUseCase newInstance(DeviceBindingStorage dataProvider,
      DeviceKeyManager policyProvider) {
    return new DeleteDeviceBindingUseCase(dataProvider, policyProvider);
  }

  @Override
  public DeleteDeviceBindingUseCase get() {
    return newInstance(dataProvider.get(), policyProvider.get());
  }
}
