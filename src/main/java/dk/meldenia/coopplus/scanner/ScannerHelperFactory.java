package dk.meldenia.coopplus.scanner;

import android.content.Context;

public final class ScannerHelperFactory implements h.b.d<ScannerPreference> {
  private final k.a.a<Context> contextProvider;

  public ScannerHelperFactory(k.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ScannerHelperFactory create(k.a.a<Context> contextProvider) {
    return new ScannerHelperFactory(contextProvider);
  }

  public static ScannerPreference newInstance(Context provider) {
    return new ScannerPreference(provider);
  }

  @Override
  public ScannerPreference get() {
    return newInstance(contextProvider.get());
  }
}
