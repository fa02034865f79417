/*
 * Wraps a SharedPreferences instance in a new UuidPreferences object, the store type that
 * UuidRepositoryFactory passes to UuidRepository. create() keeps the provider, and every get()
 * reads it again and builds a new store through newInstance().
 */
package dk.meldenia.coopplus.core.uuid;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory<UuidPreferences> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  public PreferenceStoreFactory(Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public UuidPreferences get() {
    return newInstance(sharedPrefsProvider.get());
  }

  public static PreferenceStoreFactory create(Provider<SharedPreferences> sharedPrefsProvider) {
    return new PreferenceStoreFactory(sharedPrefsProvider);
  }

  public static UuidPreferences newInstance(SharedPreferences sharedPrefs) {
    return new UuidPreferences(sharedPrefs);
  }
}
