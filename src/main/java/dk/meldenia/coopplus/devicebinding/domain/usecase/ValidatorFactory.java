/*
 * A Dagger factory that creates IsDeviceBindingAvailableUseCase from a DeviceKeyManager and
 * FeatureToggles, both resolved from their providers on each get call. FeatureToggles is also a
 * dependency of GetDeviceBindingTypeUseCase, built by PaymentFactory.
 */
package dk.meldenia.coopplus.devicebinding.domain.usecase;

import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.devicebinding.domain.DeviceKeyManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ValidatorFactory implements Factory<IsDeviceBindingAvailableUseCase> {
  private final Provider<DeviceKeyManager> policyProvider;

  private final Provider<FeatureToggles> featureProvider;

  public ValidatorFactory(Provider<DeviceKeyManager> policyProvider,
      Provider<FeatureToggles> featureProvider) {
    this.policyProvider = policyProvider;
    this.featureProvider = featureProvider;
  }

  public static ValidatorFactory create(Provider<DeviceKeyManager> policyProvider,
      Provider<FeatureToggles> featureProvider) {
    return new ValidatorFactory(policyProvider, featureProvider);
  }

  /**
   * Passes the key manager first and the feature toggles second, the order the use case
   * constructor receives them.
   */
  public static IsDeviceBindingAvailableUseCase newInstance(DeviceKeyManager policyProvider,
      FeatureToggles featureProvider) {
    return new IsDeviceBindingAvailableUseCase(policyProvider, featureProvider);
  }

  @Override
  public IsDeviceBindingAvailableUseCase get() {
    return newInstance(policyProvider.get(), featureProvider.get());
  }
}
