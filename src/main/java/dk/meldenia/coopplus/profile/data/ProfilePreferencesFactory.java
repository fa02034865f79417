/*
 * Builds AssociatedStorePrefs for Dagger by wrapping the SharedPreferences supplied through a
 * provider: get() resolves the preferences and passes them to newInstance, which calls the
 * constructor.
 */
package dk.meldenia.coopplus.profile.data;

import android.content.SharedPreferences;

public final class ProfilePreferencesFactory implements dagger.internal.Factory<AssociatedStorePrefs> {
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public ProfilePreferencesFactory(javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AssociatedStorePrefs get() {
    // Each call makes a new wrapper around whatever preferences the provider returns.
    return newInstance(preferencesProvider.get());
  }

  public static ProfilePreferencesFactory create(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new ProfilePreferencesFactory(preferencesProvider);
  }

  public static AssociatedStorePrefs newInstance(SharedPreferences preferences) {
    return new AssociatedStorePrefs(preferences);
  }
}
