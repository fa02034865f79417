package dk.meldenia.coopplus.core.features;

import android.content.SharedPreferences;

public final class FeatureStoreFactory implements dagger.internal.Factory<FeaturePreferences> {
  private final javax.inject.Provider<SharedPreferences> preferences;

  public FeatureStoreFactory(javax.inject.Provider<SharedPreferences> preferences) {
    this.preferences = preferences;
  }

  /**
   * Each call wraps the preferences it is given in a new FeaturePreferences. The factory caches
   * nothing.
   */
  @Override
  public FeaturePreferences get() {
    return newInstance(preferences.get());
  }

  public static FeatureStoreFactory create(javax.inject.Provider<SharedPreferences> preferences) {
    return new FeatureStoreFactory(preferences);
  }

  public static FeaturePreferences newInstance(SharedPreferences preferences) {
    return new FeaturePreferences(preferences);
  }
}
