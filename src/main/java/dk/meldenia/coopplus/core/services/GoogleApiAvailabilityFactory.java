/*
 * Exposes the GoogleApiAvailability that a GoogleApiAvailabilityProvider returns from
 * getGoogleApiAvailability, so the instance comes from that object rather than from a constructor
 * here. The result goes through Dagger's null check, and PlayServicesCheckerFactory takes this
 * type through a provider.
 */
package dk.meldenia.coopplus.core.services;

import com.google.android.gms.common.GoogleApiAvailability;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleApiAvailabilityFactory implements Factory<GoogleApiAvailability> {
  private final GoogleApiAvailabilityProvider module;

  public GoogleApiAvailabilityFactory(GoogleApiAvailabilityProvider module) {
    this.module = module;
  }

  @Override
  public GoogleApiAvailability get() {
    return provideGoogleApiAvailability(module);
  }

  public static GoogleApiAvailabilityFactory create(GoogleApiAvailabilityProvider module) {
    return new GoogleApiAvailabilityFactory(module);
  }

  public static GoogleApiAvailability provideGoogleApiAvailability(
      GoogleApiAvailabilityProvider instance) {
    return Preconditions.checkNotNullFromProvides(instance.getGoogleApiAvailability());
  }
}
