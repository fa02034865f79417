/*
 * Creates a new LocationProvider on each get() from a GooglePlayServicesChecker and a Context,
 * each resolved from its own provider in that order.
 */
package dk.meldenia.coopplus.core.services;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationProviderFactory implements Factory<LocationProvider> {
  private final Provider<GooglePlayServicesChecker> playServicesProvider;

  private final Provider<Context> contextProvider;

  public LocationProviderFactory(Provider<GooglePlayServicesChecker> playServicesProvider,
      Provider<Context> contextProvider) {
    this.playServicesProvider = playServicesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationProvider get() {
    return provideLocationProvider(playServicesProvider.get(), contextProvider.get());
  }

  public static LocationProviderFactory create(
      Provider<GooglePlayServicesChecker> playServicesProvider,
      Provider<Context> contextProvider) {
    return new LocationProviderFactory(playServicesProvider, contextProvider);
  }

  public static LocationProvider provideLocationProvider(
      GooglePlayServicesChecker playServicesChecker, Context context) {
    // Arguments reach the constructor in the same order as the providers, checker then context. No
    // null check applies, since a constructor result is never null.
    return new LocationProvider(playServicesChecker, context);
  }
}
