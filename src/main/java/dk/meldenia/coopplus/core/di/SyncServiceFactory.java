/*
 * Supplies the ResponseSource from AppModuleImpl.provideResponseSource and needs nothing beyond
 * the module. get() and the static provideSyncService share one path and throw through Dagger's
 * null check if the module returns null.
 */
package dk.meldenia.coopplus.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.core.services.ResponseSource;

public final class SyncServiceFactory implements Factory<ResponseSource> {
  private final AppModuleImpl module;

  public SyncServiceFactory(AppModuleImpl module) {
    this.module = module;
  }

  @Override
  public ResponseSource get() {
    return provideSyncService(module);
  }

  public static SyncServiceFactory create(AppModuleImpl module) {
    return new SyncServiceFactory(module);
  }

  public static ResponseSource provideSyncService(AppModuleImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideResponseSource());
  }
}
