/*
 * Creates HomePreferences for Dagger. get reads the SharedPreferences provider on each call and
 * hands the result to newInstance, which calls the HomePreferences constructor, and no instance is
 * cached.
 */
package dk.meldenia.coopplus.home.creditcard;

import android.content.SharedPreferences;

public final class PreferencesFactory implements dagger.internal.Factory<HomePreferences> {
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public PreferencesFactory(javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferencesFactory create(javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesFactory(preferencesProvider);
  }

  public static HomePreferences newInstance(SharedPreferences sharedPreferences) {
    return new HomePreferences(sharedPreferences);
  }

  @Override
  public HomePreferences get() {
    // Each call builds a new HomePreferences around whatever the provider returns.
    return newInstance(preferencesProvider.get());
  }
}
