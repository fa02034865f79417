/*
 * Binds TrackingService to an AdobeTracker. get() takes the tracker from its provider, and
 * provideTracking passes it to the module's initTracking, then returns that same tracker as the
 * service.
 */
package dk.meldenia.coopplus.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.core.tracking.AdobeTracker;
import dk.meldenia.coopplus.core.tracking.TrackingService;
import javax.inject.Provider;

public final class TrackingFactory implements Factory<TrackingService> {
  private final AppModule module;

  private final Provider<AdobeTracker> trackingProvider;

  public TrackingFactory(AppModule module, Provider<AdobeTracker> trackingProvider) {
    this.module = module;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public TrackingService get() {
    return provideTracking(module, trackingProvider.get());
  }

  public static TrackingFactory create(AppModule module,
      Provider<AdobeTracker> trackingProvider) {
    return new TrackingFactory(module, trackingProvider);
  }

  public static TrackingService provideTracking(AppModule instance, AdobeTracker tracking) {
    // The binding hands back the given instance itself.
    instance.initTracking(tracking);
    // initTracking runs on every get(), so requesting the service repeatedly repeats it. A null
    // tracker reaches initTracking before this check throws.
    return Preconditions.checkNotNullFromProvides(tracking);
  }
}
