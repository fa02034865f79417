package dk.meldenia.coopplus.devicebinding.domain.usecase;

import h.b.d;
import k.a.a;

/**
 * Each get() builds a new CheckDeviceBindingExistsUseCase from a DeviceBindingMetaProvider.
 */
public final class ConfigFactory implements d<CheckDeviceBindingExistsUseCase> {
  private final a<DeviceBindingMetaProvider> provider;

  public ConfigFactory(a<DeviceBindingMetaProvider> provider) {
    this.provider = provider;
  }

  public static ConfigFactory create(a<DeviceBindingMetaProvider> provider) {
    return new ConfigFactory(provider);
  }

  /**
   * Lets callers that already hold a DeviceBindingMetaProvider build the use case directly.
   */
  public static CheckDeviceBindingExistsUseCase newInstance(
      DeviceBindingMetaProvider deviceBindingMetaProvider) {
    return new CheckDeviceBindingExistsUseCase(deviceBindingMetaProvider);
  }

  @Override
  public CheckDeviceBindingExistsUseCase get() {
    return newInstance(provider.get());
  }
}
