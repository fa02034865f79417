/*
 * A Dagger factory for RegisterDeviceForBindingUseCase. It keeps a provider for
 * DeviceBindingRepository and one for DeviceBindingStorage. On each get call it resolves both and
 * constructs a new use case, so instances are never reused by this factory.
 */
package dk.meldenia.coopplus.devicebinding.domain.usecase;

import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingRepository;
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingStorage;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HandlerFactory implements Factory<RegisterDeviceForBindingUseCase> {
  private final Provider<DeviceBindingRepository> sourceProvider;

  private final Provider<DeviceBindingStorage> sessionProvider;

  public HandlerFactory(Provider<DeviceBindingRepository> sourceProvider,
      Provider<DeviceBindingStorage> sessionProvider) {
    this.sourceProvider = sourceProvider;
    this.sessionProvider = sessionProvider;
  }

  public static HandlerFactory create(Provider<DeviceBindingRepository> sourceProvider,
      Provider<DeviceBindingStorage> sessionProvider) {
    return new HandlerFactory(sourceProvider, sessionProvider);
  }

  /**
   * Passes the repository first and the storage second, the order the use case constructor
   * receives them. The parameter names keep the provider field names even though they hold
   * resolved instances.
   */
  public static RegisterDeviceForBindingUseCase newInstance(DeviceBindingRepository sourceProvider,
      DeviceBindingStorage sessionProvider) {
    return new RegisterDeviceForBindingUseCase(sourceProvider, sessionProvider);
  }

  @Override
  public RegisterDeviceForBindingUseCase get() {
    return newInstance(sourceProvider.get(), sessionProvider.get());
  }
}
