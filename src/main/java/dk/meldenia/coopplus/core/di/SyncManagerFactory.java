/*
 * Produces a BackgroundImageProvider by resolving a ForegroundTracker and a ResourceLookup from
 * their providers. It passes both, in that order, to the AppModule's
 * provideBackgroundImageProvider.
 */
package dk.meldenia.coopplus.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.core.background.BackgroundImageProvider;
import dk.meldenia.coopplus.core.resources.ResourceLookup;
import dk.meldenia.coopplus.core.services.ForegroundTracker;
import javax.inject.Provider;

public final class SyncManagerFactory implements Factory<BackgroundImageProvider> {
  private final AppModule module;

  /**
   * Supplies the first argument to provideBackgroundImageProvider and is resolved on each get().
   */
  private final Provider<ForegroundTracker> applicationServicesProvider;

  /**
   * Yields the ResourceLookup that provideSyncManager receives as its stringResolver parameter.
   */
  private final Provider<ResourceLookup> httpClientProvider;

  public SyncManagerFactory(AppModule module,
      Provider<ForegroundTracker> applicationServicesProvider,
      Provider<ResourceLookup> httpClientProvider) {
    this.module = module;
    this.applicationServicesProvider = applicationServicesProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public BackgroundImageProvider get() {
    // Both providers are resolved before the module call, tracker first, so a failure in either
    // stops construction before the module runs.
    return provideSyncManager(module, applicationServicesProvider.get(), httpClientProvider.get());
  }

  public static SyncManagerFactory create(AppModule module,
      Provider<ForegroundTracker> applicationServicesProvider,
      Provider<ResourceLookup> httpClientProvider) {
    return new SyncManagerFactory(module, applicationServicesProvider, httpClientProvider);
  }

  public static BackgroundImageProvider provideSyncManager(AppModule instance,
      ForegroundTracker applicationServices, ResourceLookup stringResolver) {
    return Preconditions.checkNotNullFromProvides(instance.provideBackgroundImageProvider(applicationServices, stringResolver));
  }
}
