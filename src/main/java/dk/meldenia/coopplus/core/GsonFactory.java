/*
 * Dagger factory for Gson. get() pulls the type-adapter set and then the deserializer set from
 * their providers and hands both to AppModule.provideGson. provideGson can also be called directly
 * with sets already in hand. Either path fails with NullPointerException when the module returns
 * null.
 */
package dk.meldenia.coopplus.core;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.core.ws.gson.GsonDeserializer;
import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter;
import java.util.Set;
import javax.inject.Provider;

public final class GsonFactory implements Factory<Gson> {
  private final AppModule module;

  private final Provider<Set<GsonTypeAdapter>> serializersProvider;

  private final Provider<Set<GsonDeserializer>> adaptersProvider;

  public GsonFactory(AppModule module, Provider<Set<GsonTypeAdapter>> serializersProvider,
      Provider<Set<GsonDeserializer>> adaptersProvider) {
    this.module = module;
    this.serializersProvider = serializersProvider;
    this.adaptersProvider = adaptersProvider;
  }

  @Override
  public Gson get() {
    // Both providers are asked anew on every get(), so whether the sets are shared or fresh
    // depends on how those bindings are scoped.
    return provideGson(module, serializersProvider.get(), adaptersProvider.get());
  }

  public static GsonFactory create(AppModule module,
      Provider<Set<GsonTypeAdapter>> serializersProvider,
      Provider<Set<GsonDeserializer>> adaptersProvider) {
    return new GsonFactory(module, serializersProvider, adaptersProvider);
  }

  public static Gson provideGson(AppModule module, Set<GsonTypeAdapter> serializers,
      Set<GsonDeserializer> adapters) {
    Gson gson = module.provideGson(serializers, adapters);
    Preconditions.checkNotNullFromProvides(gson);
    return gson;
  }
}
