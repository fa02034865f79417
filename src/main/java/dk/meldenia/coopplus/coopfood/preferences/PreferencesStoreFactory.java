/*
 * Builds a FoodPreferences for Dagger from SharedPreferences and Gson. get() resolves both
 * providers at call time and passes them to newInstance, which calls the FoodPreferences
 * constructor. Each call therefore yields a new instance over whatever storage and Gson the
 * providers return.
 */
package dk.meldenia.coopplus.coopfood.preferences;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory<FoodPreferences> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public PreferencesStoreFactory(Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static PreferencesStoreFactory create(Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    return new PreferencesStoreFactory(preferencesProvider, gsonProvider);
  }

  public static FoodPreferences newInstance(SharedPreferences preferences, Gson gson) {
    return new FoodPreferences(preferences, gson);
  }

  @Override
  public FoodPreferences get() {
    return newInstance(preferencesProvider.get(), gsonProvider.get());
  }
}
