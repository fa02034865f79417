/*
 * Dagger factory that builds a new PrimePreferences around the SharedPreferences taken from the
 * injected provider on every get call; it caches nothing.
 */
package dk.meldenia.coopplus.prime.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrimeSettingsFactory implements Factory<PrimePreferences> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrimeSettingsFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PrimePreferences get() {
    // The provider is asked at call time, not at construction, so each call wraps whatever
    // SharedPreferences the provider returns at that moment.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static PrimeSettingsFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrimeSettingsFactory(sharedPreferencesProvider);
  }

  public static PrimePreferences newInstance(SharedPreferences sharedPreferences) {
    return new PrimePreferences(sharedPreferences);
  }
}
