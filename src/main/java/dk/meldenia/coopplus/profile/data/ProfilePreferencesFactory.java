package dk.meldenia.coopplus.profile.data;

import android.content.SharedPreferences;

public final class ProfilePreferencesFactory implements h.b.d<AssociatedStorePrefs> {
  private final k.a.a<SharedPreferences> preferencesProvider;

  public ProfilePreferencesFactory(k.a.a<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call wraps the SharedPreferences the provider returns in a new AssociatedStorePrefs.
   * Nothing is reused between calls.
   */
  @Override
  public AssociatedStorePrefs get() {
    return newInstance(preferencesProvider.get());
  }

  public static ProfilePreferencesFactory create(
      k.a.a<SharedPreferences> preferencesProvider) {
    return new ProfilePreferencesFactory(preferencesProvider);
  }

  public static AssociatedStorePrefs newInstance(SharedPreferences preferences) {
    return new AssociatedStorePrefs(preferences);
  }
}
