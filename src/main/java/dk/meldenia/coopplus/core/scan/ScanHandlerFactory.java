/*
 * Builds SelfScanResolver objects from a ScanPayResolver and a FeatureToggles. create() stores one
 * provider for each, and every get() pulls a value from both and passes them through
 * newInstance(), so each call yields a new resolver.
 */
package dk.meldenia.coopplus.core.scan;

import dk.meldenia.coopplus.core.features.FeatureToggles;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScanHandlerFactory implements Factory<SelfScanResolver> {
  private final Provider<ScanPayResolver> validatorProvider;

  private final Provider<FeatureToggles> featureProvider;

  public ScanHandlerFactory(Provider<ScanPayResolver> validatorProvider,
      Provider<FeatureToggles> featureProvider) {
    this.validatorProvider = validatorProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public SelfScanResolver get() {
    // Both providers are read again on each call; whether they return shared objects is up to the
    // providers.
    return newInstance(validatorProvider.get(), featureProvider.get());
  }

  public static ScanHandlerFactory create(Provider<ScanPayResolver> validatorProvider,
      Provider<FeatureToggles> featureProvider) {
    return new ScanHandlerFactory(validatorProvider, featureProvider);
  }

  public static SelfScanResolver newInstance(ScanPayResolver validator,
      FeatureToggles featureManager) {
    return new SelfScanResolver(validator, featureManager);
  }
}
