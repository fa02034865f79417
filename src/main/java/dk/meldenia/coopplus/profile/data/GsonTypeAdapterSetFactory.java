/*
 * Exposes the set of GsonTypeAdapter objects from a GsonTypeAdapters module to Dagger, calling the
 * module's typeAdapters() on every get().
 */
package dk.meldenia.coopplus.profile.data;

import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter;

import java.util.Set;

public final class GsonTypeAdapterSetFactory implements dagger.internal.Factory<Set<GsonTypeAdapter>> {
  private final GsonTypeAdapters module;

  public GsonTypeAdapterSetFactory(GsonTypeAdapters module) {
    this.module = module;
  }

  @Override
  public Set<GsonTypeAdapter> get() {
    return provideGsonTypeAdapters(module);
  }

  public static GsonTypeAdapterSetFactory create(GsonTypeAdapters module) {
    return new GsonTypeAdapterSetFactory(module);
  }

  public static Set<GsonTypeAdapter> provideGsonTypeAdapters(GsonTypeAdapters instance) {
    Set<GsonTypeAdapter> adapters = instance.typeAdapters();
    // Dagger's check throws if typeAdapters() returned null, so callers never receive a null set.
    dagger.internal.Preconditions.checkNotNullFromProvides(adapters);
    return adapters;
  }
}
