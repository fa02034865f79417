/*
 * Dagger factory that supplies the bonus module's set of Gson type adapters by calling
 * createTypeAdapters on the held module. Both get() and the static provideGsonTypeAdapters go
 * through the same null check, so either route gives the same result.
 */
package dk.meldenia.coopplus.bonus;

import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter;

import java.util.Set;

public final class BonusGsonTypeAdaptersFactory implements dagger.internal.Factory<Set<GsonTypeAdapter>> {
  private final BonusGsonTypeAdapters module;

  public BonusGsonTypeAdaptersFactory(BonusGsonTypeAdapters module) {
    this.module = module;
  }

  @Override
  public Set<GsonTypeAdapter> get() {
    return provideGsonTypeAdapters(module);
  }

  public static BonusGsonTypeAdaptersFactory create(BonusGsonTypeAdapters module) {
    return new BonusGsonTypeAdaptersFactory(module);
  }

  public static Set<GsonTypeAdapter> provideGsonTypeAdapters(BonusGsonTypeAdapters instance) {
    Set<GsonTypeAdapter> typeAdapters = instance.createTypeAdapters();
    // Dagger's provides check throws if the module returned null, so consumers never receive a
    // null set.
    dagger.internal.Preconditions.checkNotNullFromProvides(typeAdapters);
    return typeAdapters;
  }
}
