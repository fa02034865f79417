/*
 * Dagger factory for StoreFinderTracker. Each get call takes a TrackingManager from the provider
 * and wraps it in a new tracker, so nothing is cached here. provideInstance builds one from a
 * ready TrackingManager.
 */
package dk.meldenia.coopplus.storefinder;

import dk.meldenia.coopplus.core.tracking.TrackingManager;

public final class TrackingHelperFactory implements dagger.internal.Factory<StoreFinderTracker> {
  private final javax.inject.Provider<TrackingManager> trackerProvider;

  public TrackingHelperFactory(javax.inject.Provider<TrackingManager> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public StoreFinderTracker get() {
    return provideInstance(trackerProvider.get());
  }

  public static TrackingHelperFactory create(javax.inject.Provider<TrackingManager> trackerProvider) {
    return new TrackingHelperFactory(trackerProvider);
  }

  public static StoreFinderTracker provideInstance(TrackingManager tracker) {
    return new StoreFinderTracker(tracker);
  }
}
