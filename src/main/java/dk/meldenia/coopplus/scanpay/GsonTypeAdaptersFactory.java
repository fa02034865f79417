/*
 * Dagger factory that supplies the set of Gson type adapters by asking the held ScanPayGsonConfig
 * module for them on every get call.
 */
package dk.meldenia.coopplus.scanpay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter;

import java.util.Set;

public final class GsonTypeAdaptersFactory implements Factory<Set<GsonTypeAdapter>> {
  private final ScanPayGsonConfig module;

  public GsonTypeAdaptersFactory(ScanPayGsonConfig module) {
    this.module = module;
  }

  @Override
  public Set<GsonTypeAdapter> get() {
    return provideGsonTypeAdapters(module);
  }

  public static GsonTypeAdaptersFactory create(ScanPayGsonConfig module) {
    return new GsonTypeAdaptersFactory(module);
  }

  public static Set<GsonTypeAdapter> provideGsonTypeAdapters(ScanPayGsonConfig instance) {
    // checkNotNullFromProvides throws a NullPointerException if getTypeAdapters returns null, so a
    // null set never reaches whoever injects it.
    return Preconditions.checkNotNullFromProvides(instance.getTypeAdapters());
  }
}
