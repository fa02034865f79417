/*
 * Obtains a GsonTypeAdapter from ShoppingListGsonConfig; get() and the static provideGson both ask
 * the config to create the adapter on every call.
 */
package dk.meldenia.coopplus.shoppinglist.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter;

public final class ShoppingListGsonFactory implements Factory<GsonTypeAdapter> {
  private final ShoppingListGsonConfig module;

  public ShoppingListGsonFactory(ShoppingListGsonConfig module) {
    this.module = module;
  }

  @Override
  public GsonTypeAdapter get() {
    return provideGson(module);
  }

  public static ShoppingListGsonFactory create(ShoppingListGsonConfig module) {
    return new ShoppingListGsonFactory(module);
  }

  public static GsonTypeAdapter provideGson(ShoppingListGsonConfig module) {
    GsonTypeAdapter adapter = module.createTypeAdapterFactory();
    // A null adapter from the config ends here with a NullPointerException instead of being
    // injected.
    dagger.internal.Preconditions.checkNotNullFromProvides(adapter);
    return adapter;
  }
}
