/*
 * Supplies the ZoneLocaleProvider that an AppModule exposes through getZoneLocaleProvider. The
 * factory holds only the module and takes no other dependencies. Both get() and the static
 * provideBackgroundService reach that getter and fail with Dagger's null check if it returns null.
 */
package dk.meldenia.coopplus.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.core.services.ZoneLocaleProvider;

public final class BackgroundServiceFactory implements Factory<ZoneLocaleProvider> {
  private final AppModule module;

  public BackgroundServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ZoneLocaleProvider get() {
    return provideBackgroundService(module);
  }

  public static BackgroundServiceFactory create(AppModule module) {
    return new BackgroundServiceFactory(module);
  }

  public static ZoneLocaleProvider provideBackgroundService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getZoneLocaleProvider());
  }
}
