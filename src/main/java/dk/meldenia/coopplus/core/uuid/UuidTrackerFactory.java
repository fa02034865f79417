/*
 * Exposes a UuidManager as an ExtraParamsProvider. Unlike the other factories, this one holds a
 * TrackingProvider instance directly rather than a provider. get() reads a UuidManager and hands
 * the manager and the instance to provideTracker().
 */
package dk.meldenia.coopplus.core.uuid;

import dk.meldenia.coopplus.core.tracking.ExtraParamsProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UuidTrackerFactory implements Factory<ExtraParamsProvider> {
  private final TrackingProvider uuidModule;

  private final Provider<UuidManager> uuidProvider;

  public UuidTrackerFactory(TrackingProvider uuidModule, Provider<UuidManager> uuidProvider) {
    this.uuidModule = uuidModule;
    this.uuidProvider = uuidProvider;
  }

  @Override
  public ExtraParamsProvider get() {
    return provideTracker(uuidModule, uuidProvider.get());
  }

  public static UuidTrackerFactory create(TrackingProvider uuidModule,
      Provider<UuidManager> uuidProvider) {
    return new UuidTrackerFactory(uuidModule, uuidProvider);
  }

  public static ExtraParamsProvider provideTracker(TrackingProvider instance,
      UuidManager uuidManager) {
    // provide() is called with the manager, but its return value is not used; the manager itself
    // is what gets returned.
    instance.provide(uuidManager);
    // Throws if the manager is null, so a null never reaches the cast.
    dagger.internal.Preconditions.checkNotNullFromProvides(uuidManager);
    // The cast succeeds only if the UuidManager also implements ExtraParamsProvider; otherwise a
    // ClassCastException is thrown here.
    return (ExtraParamsProvider) uuidManager;
  }
}
