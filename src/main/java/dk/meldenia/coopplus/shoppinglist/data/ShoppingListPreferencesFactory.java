/*
 * Wraps SharedPreferences in ShoppingListPreferences: each get() fetches SharedPreferences from
 * its provider and passes it to provideStore, which constructs the wrapper.
 */
package dk.meldenia.coopplus.shoppinglist.data;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShoppingListPreferencesFactory implements Factory<ShoppingListPreferences> {
  private final Provider<SharedPreferences> preferencesProvider;

  public ShoppingListPreferencesFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ShoppingListPreferences get() {
    return provideStore(preferencesProvider.get());
  }

  public static ShoppingListPreferencesFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new ShoppingListPreferencesFactory(preferencesProvider);
  }

  public static ShoppingListPreferences provideStore(SharedPreferences preferences) {
    // There is no null check, so a null SharedPreferences from the provider reaches the
    // ShoppingListPreferences constructor unchanged, and each call returns a distinct wrapper.
    return new ShoppingListPreferences(preferences);
  }
}
