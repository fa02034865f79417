package dk.meldenia.coopplus.devicebinding.domain.usecase;

import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingRepository;
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingStorage;

import h.b.d;
import k.a.a;

/**
 * Each get() builds a new RegisterDeviceForBindingUseCase from the repository and the storage,
 * repository first.
 */
public final class HandlerFactory implements d<RegisterDeviceForBindingUseCase> {
  private final a<DeviceBindingRepository> sourceProvider;

  private final a<DeviceBindingStorage> sessionProvider;

  public HandlerFactory(a<DeviceBindingRepository> sourceProvider,
      a<DeviceBindingStorage> sessionProvider) {
    this.sourceProvider = sourceProvider;
    this.sessionProvider = sessionProvider;
  }

  public static HandlerFactory create(a<DeviceBindingRepository> sourceProvider,
      a<DeviceBindingStorage> sessionProvider) {
    return new HandlerFactory(sourceProvider, sessionProvider);
  }

  /**
   * Passes both arguments straight to the constructor. No key manager is involved here.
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
