/*
 * Dagger factory that builds a CompositeScannedCodeResolver from a set of ScannedCodeResolver
 * instances and one EanScannedCodeResolver, each taken from its own Provider.
 */
package dk.meldenia.coopplus.scanner.codes;

import java.util.Set;

public final class ScanCodesFactory implements dagger.internal.Factory<CompositeScannedCodeResolver> {
  private final javax.inject.Provider<Set<ScannedCodeResolver>> scansProvider;

  private final javax.inject.Provider<EanScannedCodeResolver> resultProvider;

  public ScanCodesFactory(javax.inject.Provider<Set<ScannedCodeResolver>> scansProvider,
      javax.inject.Provider<EanScannedCodeResolver> resultProvider) {
    this.scansProvider = scansProvider;
    this.resultProvider = resultProvider;
  }

  public static ScanCodesFactory create(javax.inject.Provider<Set<ScannedCodeResolver>> scansProvider,
      javax.inject.Provider<EanScannedCodeResolver> resultProvider) {
    return new ScanCodesFactory(scansProvider, resultProvider);
  }

  /**
   * The set comes first and the EanScannedCodeResolver second, matching the constructor's
   * parameter order.
   */
  public static CompositeScannedCodeResolver newInstance(Set<ScannedCodeResolver> provider, EanScannedCodeResolver provider2) {
    return new CompositeScannedCodeResolver(provider, provider2);
  }

  @Override
  public CompositeScannedCodeResolver get() {
    // Both providers are queried on every get(), so each call yields a new composite resolver.
    return newInstance(scansProvider.get(), resultProvider.get());
  }
}
