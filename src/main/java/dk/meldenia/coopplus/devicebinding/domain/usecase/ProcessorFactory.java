/*
 * A Dagger factory that creates CreateDeviceBindingKeyUseCase from a device binding repository,
 * the binding storage and a DeviceKeyManager. The providers are kept as given at construction and
 * are resolved only when get is called, once per call, so each call yields a fresh use case.
 */
package dk.meldenia.coopplus.devicebinding.domain.usecase;

import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingRepository;
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingStorage;
import dk.meldenia.coopplus.devicebinding.domain.DeviceKeyManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProcessorFactory implements Factory<CreateDeviceBindingKeyUseCase> {
  private final Provider<DeviceBindingRepository> source;

  private final Provider<DeviceBindingStorage> sessionProvider;

  /**
   * Holds the DeviceKeyManager provider, which supplies the use case's third constructor argument.
   */
  private final Provider<DeviceKeyManager> policyProvider;

  public ProcessorFactory(Provider<DeviceBindingRepository> source,
      Provider<DeviceBindingStorage> sessionProvider, Provider<DeviceKeyManager> policyProvider) {
    this.source = source;
    this.sessionProvider = sessionProvider;
    this.policyProvider = policyProvider;
  }

  public static ProcessorFactory create(Provider<DeviceBindingRepository> source,
      Provider<DeviceBindingStorage> sessionProvider, Provider<DeviceKeyManager> policyProvider) {
    return new ProcessorFactory(source, sessionProvider, policyProvider);
  }

  /**
   * Builds the use case for callers that already hold resolved instances. It passes them on in the
   * order repository, storage, key manager.
   */
  public static CreateDeviceBindingKeyUseCase newInstance(DeviceBindingRepository source,
      DeviceBindingStorage sessionProvider, DeviceKeyManager policyProvider) {
    return new CreateDeviceBindingKeyUseCase(source, sessionProvider, policyProvider);
  }

  @Override
  public CreateDeviceBindingKeyUseCase get() {
    return newInstance(source.get(), sessionProvider.get(), policyProvider.get());
  }
}
