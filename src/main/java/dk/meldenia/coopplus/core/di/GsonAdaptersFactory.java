/*
 * Supplies the Set of GsonDeserializer instances assembled by
 * AppModuleImpl.provideGsonDeserializers. get() and the static provideGsonAdapters share one path.
 * Dagger's check rejects a null set, while an empty set passes through unchanged.
 */
package dk.meldenia.coopplus.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.core.ws.gson.GsonDeserializer;
import java.util.Set;

public final class GsonAdaptersFactory implements Factory<Set<GsonDeserializer>> {
  private final AppModuleImpl module;

  public GsonAdaptersFactory(AppModuleImpl module) {
    this.module = module;
  }

  @Override
  public Set<GsonDeserializer> get() {
    return provideGsonAdapters(module);
  }

  public static GsonAdaptersFactory create(AppModuleImpl module) {
    return new GsonAdaptersFactory(module);
  }

  public static Set<GsonDeserializer> provideGsonAdapters(AppModuleImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGsonDeserializers());
  }
}
