/*
 * Builds AppPreferences objects for dependency injection by wrapping the SharedPreferences that
 * the injected provider supplies. Callers that already hold the preferences can use newInstance
 * directly.
 */
package dk.meldenia.coopplus.core.prefs;

import android.content.SharedPreferences;

public final class PreferencesFactory implements dagger.internal.Factory<AppPreferences> {
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public PreferencesFactory(javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferencesFactory create(javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesFactory(preferencesProvider);
  }

  public static AppPreferences newInstance(SharedPreferences preferences) {
    return new AppPreferences(preferences);
  }

  @Override
  public AppPreferences get() {
    // Asks the provider for a SharedPreferences on every call and wraps it in a new
    // AppPreferences. Nothing is cached here.
    return newInstance(preferencesProvider.get());
  }
}
