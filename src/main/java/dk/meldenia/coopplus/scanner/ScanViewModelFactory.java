/*
 * Dagger factory that assembles a ScannerManager from three dependencies: feature toggles, a
 * remote log and a ScannerPreference, each drawn from its own Provider. get() resolves all three
 * and passes them to newInstance, which can also be called directly with ready objects.
 */
package dk.meldenia.coopplus.scanner;

import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.logging.RemoteLog;

public final class ScanViewModelFactory implements dagger.internal.Factory<ScannerManager> {

  private final javax.inject.Provider<FeatureToggles> featuresProvider;

  private final javax.inject.Provider<RemoteLog> logProvider;

  private final javax.inject.Provider<ScannerPreference> scannerProvider;

  public ScanViewModelFactory(javax.inject.Provider<FeatureToggles> featuresProvider,
      javax.inject.Provider<RemoteLog> logProvider, javax.inject.Provider<ScannerPreference> scannerProvider) {
    this.featuresProvider = featuresProvider;
    this.logProvider = logProvider;
    this.scannerProvider = scannerProvider;
  }

  public static ScanViewModelFactory create(javax.inject.Provider<FeatureToggles> featuresProvider,
      javax.inject.Provider<RemoteLog> logProvider, javax.inject.Provider<ScannerPreference> scannerProvider) {
    return new ScanViewModelFactory(featuresProvider, logProvider, scannerProvider);
  }

  /**
   * Argument order must match the ScannerManager constructor: toggles, then log, then preference.
   */
  public static ScannerManager newInstance(FeatureToggles provider, RemoteLog provider2,
      ScannerPreference provider3) {
    return new ScannerManager(provider, provider2, provider3);
  }

  @Override
  public ScannerManager get() {
    // Providers are called in field order on every get(), so each call builds a new
    // ScannerManager.
    return newInstance(featuresProvider.get(), logProvider.get(), scannerProvider.get());
  }
}
