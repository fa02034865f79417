/*
 * Supplies the set of Gson type adapters that AccountGsonConfig.createTypeAdapters builds; get
 * delegates to provideGsonAdapters.
 */
package dk.meldenia.coopplus.accounts.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter;

import java.util.Set;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GsonAdapterSetFactory implements Factory<Set<GsonTypeAdapter>> {
  private final AccountGsonConfig module;

  public GsonAdapterSetFactory(AccountGsonConfig module) {
    this.module = module;
  }

  @Override
  public Set<GsonTypeAdapter> get() {
    return provideGsonAdapters(module);
  }

  public static GsonAdapterSetFactory create(AccountGsonConfig module) {
    return new GsonAdapterSetFactory(module);
  }

  public static Set<GsonTypeAdapter> provideGsonAdapters(AccountGsonConfig instance) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // set.
    return Preconditions.checkNotNullFromProvides(instance.createTypeAdapters());
  }
}
