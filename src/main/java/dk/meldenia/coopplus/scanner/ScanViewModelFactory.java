package dk.meldenia.coopplus.scanner;

import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.logging.RemoteLog;

/**
 * Produces ScannerManager instances from three providers.
 */
public final class ScanViewModelFactory implements h.b.d<ScannerManager> {

  private final k.a.a<FeatureToggles> featuresProvider;

  private final k.a.a<RemoteLog> logProvider;

  private final k.a.a<ScannerPreference> scannerProvider;

  public ScanViewModelFactory(k.a.a<FeatureToggles> featuresProvider,
      k.a.a<RemoteLog> logProvider, k.a.a<ScannerPreference> scannerProvider) {
    this.featuresProvider = featuresProvider;
    this.logProvider = logProvider;
    this.scannerProvider = scannerProvider;
  }

  public static ScanViewModelFactory create(k.a.a<FeatureToggles> featuresProvider,
      k.a.a<RemoteLog> logProvider, k.a.a<ScannerPreference> scannerProvider) {
    return new ScanViewModelFactory(featuresProvider, logProvider, scannerProvider);
  }

  /**
   * Argument order follows the ScannerManager constructor: toggles, log, then preference.
   */
  public static ScannerManager newInstance(FeatureToggles provider, RemoteLog provider2,
      ScannerPreference provider3) {
    return new ScannerManager(provider, provider2, provider3);
  }

  @Override
  public ScannerManager get() {
    return newInstance(featuresProvider.get(), logProvider.get(), scannerProvider.get());
  }
}
