/*
 * A Dagger factory that builds DeleteDeviceBindingUseCase. On each get call it resolves the
 * storage provider and then the key manager provider and passes both to a new use case. It holds
 * no state beyond the two providers supplied at construction.
 */
package dk.meldenia.coopplus.devicebinding.domain.usecase;

import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingStorage;
import dk.meldenia.coopplus.devicebinding.domain.DeviceKeyManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionFactory implements Factory<DeleteDeviceBindingUseCase> {
  private final Provider<DeviceBindingStorage> dataProvider;

  private final Provider<DeviceKeyManager> policyProvider;

  public SessionFactory(Provider<DeviceBindingStorage> dataProvider,
      Provider<DeviceKeyManager> policyProvider) {
    this.dataProvider = dataProvider;
    this.policyProvider = policyProvider;
  }

  public static SessionFactory create(Provider<DeviceBindingStorage> dataProvider,
      Provider<DeviceKeyManager> policyProvider) {
    return new SessionFactory(dataProvider, policyProvider);
  }

  /**
   * Takes the storage before the key manager, the order the use case constructor receives them
   * here.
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
