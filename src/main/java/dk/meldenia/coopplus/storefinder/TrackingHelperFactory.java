package dk.meldenia.coopplus.storefinder;

import dk.meldenia.coopplus.core.tracking.TrackingManager;

public final class TrackingHelperFactory implements h.b.d<StoreFinderTracker> {
  private final k.a.a<TrackingManager> trackerProvider;

  public TrackingHelperFactory(k.a.a<TrackingManager> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public StoreFinderTracker get() {
    return provideInstance(trackerProvider.get());
  }

  public static TrackingHelperFactory create(k.a.a<TrackingManager> trackerProvider) {
    return new TrackingHelperFactory(trackerProvider);
  }

  /**
   * Creates a new StoreFinderTracker on every call. Any sharing of one tracker has to be arranged
   * by the caller.
   */
  public static StoreFinderTracker provideInstance(TrackingManager tracker) {
    return new StoreFinderTracker(tracker);
  }
}
