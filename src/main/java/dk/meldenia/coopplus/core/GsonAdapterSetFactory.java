/*
 * Dagger factory that gets the deserializer set from AppModule.provideDeserializers, calling the
 * module again on each get(), and rejects a null result.
 */
package dk.meldenia.coopplus.core;

import dk.meldenia.coopplus.core.ws.gson.GsonDeserializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Set;

public final class GsonAdapterSetFactory implements Factory<Set<GsonDeserializer>> {
  private final AppModule module;

  public GsonAdapterSetFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Set<GsonDeserializer> get() {
    return provideGsonAdapters(module);
  }

  public static GsonAdapterSetFactory create(AppModule module) {
    return new GsonAdapterSetFactory(module);
  }

  public static Set<GsonDeserializer> provideGsonAdapters(AppModule module) {
    Set<GsonDeserializer> adapters = module.provideDeserializers();
    // Throws NullPointerException if the module returned null, since this provided value is not
    // nullable.
    Preconditions.checkNotNullFromProvides(adapters);
    return adapters;
  }
}
