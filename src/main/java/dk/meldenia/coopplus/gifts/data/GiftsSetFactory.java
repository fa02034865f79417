/*
 * Exposes the Gson type adapters from GiftsGsonAdapters as a Set, calling enumTypeAdapters on the
 * held module at every get().
 */
package dk.meldenia.coopplus.gifts.data;

import java.util.Set;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter;

@SuppressWarnings("unchecked")
public final class GiftsSetFactory implements Factory<Set<GsonTypeAdapter>> {
  private final GiftsGsonAdapters module;

  public GiftsSetFactory(GiftsGsonAdapters module) {
    this.module = module;
  }

  @Override
  public Set<GsonTypeAdapter> get() {
    return provideGifts(module);
  }

  public static GiftsSetFactory create(GiftsGsonAdapters module) {
    return new GiftsSetFactory(module);
  }

  /**
   * A null set from enumTypeAdapters throws here instead of reaching consumers, while an empty set
   * is returned as is.
   */
  public static Set<GsonTypeAdapter> provideGifts(GiftsGsonAdapters instance) {
    Set<GsonTypeAdapter> adapters = instance.enumTypeAdapters();
    // null check on the provided set
    dagger.internal.Preconditions.checkNotNullFromProvides(adapters);
    return adapters;
  }
}
