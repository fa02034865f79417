/*
 * Wraps a SharedPreferences instance in a new UpdatePreferences object, the preferences input that
 * UpdateChecker takes. create() stores the provider, and each get() reads it and calls
 * newInstance(); the factory holds no other state.
 */
package dk.meldenia.coopplus.core.updater;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdatePreferencesFactory implements Factory<UpdatePreferences> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  public UpdatePreferencesFactory(Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public UpdatePreferences get() {
    return newInstance(sharedPrefsProvider.get());
  }

  public static UpdatePreferencesFactory create(Provider<SharedPreferences> sharedPrefsProvider) {
    return new UpdatePreferencesFactory(sharedPrefsProvider);
  }

  public static UpdatePreferences newInstance(SharedPreferences sharedPrefs) {
    return new UpdatePreferences(sharedPrefs);
  }
}
