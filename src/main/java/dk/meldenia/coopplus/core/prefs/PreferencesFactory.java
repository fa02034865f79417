package dk.meldenia.coopplus.core.prefs;

import android.content.SharedPreferences;

/**
 * Every get() call builds a new AppPreferences from whatever preferencesProvider.get() returns;
 * nothing is cached here.
 */
public final class PreferencesFactory implements h.b.d<AppPreferences> {
  private final k.a.a<SharedPreferences> preferencesProvider;

  public PreferencesFactory(k.a.a<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferencesFactory create(k.a.a<SharedPreferences> preferencesProvider) {
    return new PreferencesFactory(preferencesProvider);
  }

  public static AppPreferences newInstance(SharedPreferences preferences) {
    return new AppPreferences(preferences);
  }

  @Override
  public AppPreferences get() {
    return newInstance(preferencesProvider.get());
  }
}
