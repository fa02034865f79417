/*
 * Builds a ScanPayPreferences from an Android Context. get() looks the Context up from its
 * provider on each call and hands it to newInstance, which runs the constructor.
 */
package dk.meldenia.coopplus.scanpay.core;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextFactory implements Factory<ScanPayPreferences> {
  private final Provider<Context> contextProvider;

  public ContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScanPayPreferences get() {
    // No instance is cached here, so repeated calls yield distinct preferences objects.
    return newInstance(contextProvider.get());
  }

  public static ContextFactory create(Provider<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  public static ScanPayPreferences newInstance(Context context) {
    return new ScanPayPreferences(context);
  }
}
