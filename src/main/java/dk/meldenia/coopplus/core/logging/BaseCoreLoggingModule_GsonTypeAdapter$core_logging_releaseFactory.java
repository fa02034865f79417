/*
 * Supplies a GsonTypeAdapter by calling the module's gsonTypeAdapter$main. It has no other inputs,
 * so the factory holds only the module.
 */
package dk.meldenia.coopplus.core.logging;

import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseCoreLoggingModule_GsonTypeAdapter$core_logging_releaseFactory implements Factory<GsonTypeAdapter> {
  private final BaseCoreLoggingModule module;

  public BaseCoreLoggingModule_GsonTypeAdapter$core_logging_releaseFactory(BaseCoreLoggingModule module) {
    this.module = module;
  }

  @Override
  public GsonTypeAdapter get() {
    // Nothing is cached here: each get() calls the module method again.
    return gsonTypeAdapter$core_logging_release(module);
  }

  public static BaseCoreLoggingModule_GsonTypeAdapter$core_logging_releaseFactory create(BaseCoreLoggingModule module) {
    return new BaseCoreLoggingModule_GsonTypeAdapter$core_logging_releaseFactory(module);
  }

  public static GsonTypeAdapter gsonTypeAdapter$core_logging_release(BaseCoreLoggingModule instance) {
    // Fails with a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.gsonTypeAdapter$main());
  }
}
