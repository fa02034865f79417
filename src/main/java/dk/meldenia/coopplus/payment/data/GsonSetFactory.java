/*
 * Exposes the set of Gson type adapters declared by a PaymentModule2 instance to injection.
 */
package dk.meldenia.coopplus.payment.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter;
import java.util.Set;

public final class GsonSetFactory implements Factory<Set<GsonTypeAdapter>> {
  public static GsonSetFactory create(PaymentModule2 module) {
    return new GsonSetFactory(module);
  }

  private final PaymentModule2 module;

  public GsonSetFactory(PaymentModule2 module) {
    this.module = module;
  }

  @Override public Set<GsonTypeAdapter> get() {
    return provide(module);
  }

  public static Set<GsonTypeAdapter> provide(PaymentModule2 instance) {
    // The set comes straight from the module and is not filtered here.
    Set<GsonTypeAdapter> adapters = instance.gsonTypeAdapters();
    // A null set from the module raises a NullPointerException here instead of being injected.
    dagger.internal.Preconditions.checkNotNullFromProvides(adapters);
    return adapters;
  }
}
