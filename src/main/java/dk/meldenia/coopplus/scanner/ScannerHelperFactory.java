/*
 * Dagger factory that creates a ScannerPreference from a Context obtained through an injected
 * Provider.
 */
package dk.meldenia.coopplus.scanner;

import android.content.Context;

public final class ScannerHelperFactory implements dagger.internal.Factory<ScannerPreference> {
  private final javax.inject.Provider<Context> contextProvider;

  public ScannerHelperFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ScannerHelperFactory create(javax.inject.Provider<Context> contextProvider) {
    return new ScannerHelperFactory(contextProvider);
  }

  public static ScannerPreference newInstance(Context provider) {
    return new ScannerPreference(provider);
  }

  @Override
  public ScannerPreference get() {
    // A new ScannerPreference is built on each get(), using whatever Context the provider returns
    // at that moment.
    return newInstance(contextProvider.get());
  }
}
