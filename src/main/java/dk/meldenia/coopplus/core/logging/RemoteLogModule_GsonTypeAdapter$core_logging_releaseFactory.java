/*
 * Dagger factory for the GsonTypeAdapter binding: each get() calls the module method with no
 * arguments and returns its result without caching it.
 */
package dk.meldenia.coopplus.core.logging;

import dk.meldenia.coopplus.core.network.gson.GsonTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteLogModule_GsonTypeAdapter$core_logging_releaseFactory implements Factory<GsonTypeAdapter> {
  private final RemoteLogModule module;

  public RemoteLogModule_GsonTypeAdapter$core_logging_releaseFactory(RemoteLogModule module) {
    this.module = module;
  }

  @Override
  public GsonTypeAdapter get() {
    return gsonTypeAdapter$core_logging_release(module);
  }

  public static RemoteLogModule_GsonTypeAdapter$core_logging_releaseFactory create(
      RemoteLogModule module) {
    return new RemoteLogModule_GsonTypeAdapter$core_logging_releaseFactory(module);
  }

  public static GsonTypeAdapter gsonTypeAdapter$core_logging_release(RemoteLogModule instance) {
    // A null from the module raises NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.gsonTypeAdapter$core_logging_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
