package dk.meldenia.coopplus.devicebinding.domain.usecase;

import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.devicebinding.domain.DeviceKeyManager;

import h.b.d;
import k.a.a;

/**
 * Each get() builds a new IsDeviceBindingAvailableUseCase from the key manager and the feature
 * toggles. No storage is involved.
 */
public final class ValidatorFactory implements d<IsDeviceBindingAvailableUseCase> {
  private final a<DeviceKeyManager> policyProvider;

  private final a<FeatureToggles> featureProvider;

  public ValidatorFactory(a<DeviceKeyManager> policyProvider,
      a<FeatureToggles> featureProvider) {
    this.policyProvider = policyProvider;
    this.featureProvider = featureProvider;
  }

  public static ValidatorFactory create(a<DeviceKeyManager> policyProvider,
      a<FeatureToggles> featureProvider) {
    return new ValidatorFactory(policyProvider, featureProvider);
  }

  /**
   * Key manager first, then FeatureToggles, in the order the constructor takes them.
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
