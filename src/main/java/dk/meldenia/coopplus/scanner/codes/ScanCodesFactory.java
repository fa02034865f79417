package dk.meldenia.coopplus.scanner.codes;

import java.util.Set;

public final class ScanCodesFactory implements h.b.d<CompositeScannedCodeResolver> {
  private final k.a.a<Set<ScannedCodeResolver>> scansProvider;

  private final k.a.a<EanScannedCodeResolver> resultProvider;

  public ScanCodesFactory(k.a.a<Set<ScannedCodeResolver>> scansProvider,
      k.a.a<EanScannedCodeResolver> resultProvider) {
    this.scansProvider = scansProvider;
    this.resultProvider = resultProvider;
  }

  public static ScanCodesFactory create(k.a.a<Set<ScannedCodeResolver>> scansProvider,
      k.a.a<EanScannedCodeResolver> resultProvider) {
    return new ScanCodesFactory(scansProvider, resultProvider);
  }

  /**
   * The EAN resolver is passed beside the set, not inside it.
   */
  public static CompositeScannedCodeResolver newInstance(Set<ScannedCodeResolver> provider, EanScannedCodeResolver provider2) {
    return new CompositeScannedCodeResolver(provider, provider2);
  }

  @Override
  public CompositeScannedCodeResolver get() {
    return newInstance(scansProvider.get(), resultProvider.get());
  }
}
