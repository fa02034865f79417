/*
 * Dagger factory for the set of GsonTypeAdapter values, taken from AppModule.provideTypeAdapters
 * on each get(). This is the same set type that GsonFactory takes as its serializers.
 */
package dk.meldenia.coopplus.core;

import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Set;

public final class GsonSerializerSetFactory implements Factory<Set<GsonTypeAdapter>> {
  private final AppModule module;

  public GsonSerializerSetFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Set<GsonTypeAdapter> get() {
    return provideGsonSerializers(module);
  }

  public static GsonSerializerSetFactory create(AppModule module) {
    return new GsonSerializerSetFactory(module);
  }

  public static Set<GsonTypeAdapter> provideGsonSerializers(AppModule module) {
    Set<GsonTypeAdapter> serializers = module.provideTypeAdapters();
    // A null set from the module makes this throw NullPointerException instead of returning.
    Preconditions.checkNotNullFromProvides(serializers);
    return serializers;
  }
}
