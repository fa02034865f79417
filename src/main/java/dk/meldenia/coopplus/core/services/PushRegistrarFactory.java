/*
 * Creates a DeviceIntegrityChecker from a Context, a String and a GooglePlayServicesChecker. Each
 * is resolved from its provider on every get() and passed to the constructor in that order.
 */
package dk.meldenia.coopplus.core.services;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PushRegistrarFactory implements Factory<DeviceIntegrityChecker> {
  private final Provider<Context> contextProvider;

  /**
   * Resolved on each get() and passed unchanged as the constructor's second argument. Its value is
   * whatever the component binds for this provider.
   */
  private final Provider<String> stringProvider;

  private final Provider<GooglePlayServicesChecker> playServicesProvider;

  public PushRegistrarFactory(Provider<Context> contextProvider,
      Provider<String> stringProvider,
      Provider<GooglePlayServicesChecker> playServicesProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.playServicesProvider = playServicesProvider;
  }

  @Override
  public DeviceIntegrityChecker get() {
    return providePushRegistrar(contextProvider.get(), stringProvider.get(), playServicesProvider.get());
  }

  public static PushRegistrarFactory create(Provider<Context> contextProvider,
      Provider<String> stringProvider,
      Provider<GooglePlayServicesChecker> playServicesProvider) {
    return new PushRegistrarFactory(contextProvider, stringProvider, playServicesProvider);
  }

  public static DeviceIntegrityChecker providePushRegistrar(Context context, String string,
      GooglePlayServicesChecker playServicesChecker) {
    // A new checker per call, with no null check since a constructor never returns null.
    return new DeviceIntegrityChecker(context, string, playServicesChecker);
  }
}
