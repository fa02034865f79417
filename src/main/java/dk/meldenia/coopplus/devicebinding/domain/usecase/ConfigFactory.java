/*
 * A Dagger factory that builds a new CheckDeviceBindingExistsUseCase on each get call. It resolves
 * the single DeviceBindingMetaProvider dependency from the stored provider at that moment.
 */
package dk.meldenia.coopplus.devicebinding.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigFactory implements Factory<CheckDeviceBindingExistsUseCase> {
  private final Provider<DeviceBindingMetaProvider> provider;

  public ConfigFactory(Provider<DeviceBindingMetaProvider> provider) {
    this.provider = provider;
  }

  public static ConfigFactory create(Provider<DeviceBindingMetaProvider> provider) {
    return new ConfigFactory(provider);
  }

  /**
   * Builds the use case from an already resolved meta provider, without going through the Provider
   * wrapper.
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
