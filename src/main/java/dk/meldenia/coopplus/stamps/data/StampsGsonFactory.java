/*
 * Dagger factory that supplies the stamps GsonTypeAdapter. get and the static provideGson both ask
 * the StampsTypeAdapters module for its adapter, and a null result is rejected through
 * Preconditions instead of being returned.
 */
package dk.meldenia.coopplus.stamps.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter;

public final class StampsGsonFactory implements Factory<GsonTypeAdapter> {
  private final StampsTypeAdapters module;

  public StampsGsonFactory(StampsTypeAdapters module) {
    this.module = module;
  }

  @Override
  public GsonTypeAdapter get() {
    return provideGson(module);
  }

  public static StampsGsonFactory create(StampsTypeAdapters module) {
    return new StampsGsonFactory(module);
  }

  public static GsonTypeAdapter provideGson(StampsTypeAdapters module) {
    return Preconditions.checkNotNullFromProvides(module.getStampsTypeAdapter());
  }
}
