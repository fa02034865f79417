/*
 * A Dagger factory that produces DeviceBindingMetaProvider from a DeviceKeyManager and a
 * DeviceBindingStorage, each resolved from its provider whenever get runs. The meta provider built
 * here has the type of the only dependency that ConfigFactory needs for
 * CheckDeviceBindingExistsUseCase.
 */
package dk.meldenia.coopplus.devicebinding.domain.usecase;

import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingStorage;
import dk.meldenia.coopplus.devicebinding.domain.DeviceKeyManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RequestFactory implements Factory<DeviceBindingMetaProvider> {
  private final Provider<DeviceKeyManager> policyProvider;

  private final Provider<DeviceBindingStorage> sessionProvider;

  public RequestFactory(Provider<DeviceKeyManager> policyProvider,
      Provider<DeviceBindingStorage> sessionProvider) {
    this.policyProvider = policyProvider;
    this.sessionProvider = sessionProvider;
  }

  public static RequestFactory create(Provider<DeviceKeyManager> policyProvider,
      Provider<DeviceBindingStorage> sessionProvider) {
    return new RequestFactory(policyProvider, sessionProvider);
  }

  /**
   * Takes the key manager first and the storage second, which is the reverse of the argument order
   * in SessionFactory.newInstance.
   */
  public static DeviceBindingMetaProvider newInstance(DeviceKeyManager policyProvider,
      DeviceBindingStorage sessionProvider) {
    return new DeviceBindingMetaProvider(policyProvider, sessionProvider);
  }

  @Override
  public DeviceBindingMetaProvider get() {
    return newInstance(policyProvider.get(), sessionProvider.get());
  }
}
