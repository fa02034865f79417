/*
 * Adapts the GiftsNavigator constructor to the dagger.internal.Factory contract. Its single
 * StorePreferences source is resolved on every get().
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeatureNavigationFactory implements Factory<GiftsNavigator> {
  private final Provider<StorePreferences> userPreferencesProvider;

  public FeatureNavigationFactory(Provider<StorePreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static FeatureNavigationFactory create(
      Provider<StorePreferences> userPreferencesProvider) {
    return new FeatureNavigationFactory(userPreferencesProvider);
  }

  public static GiftsNavigator newInstance(StorePreferences userPreferences) {
    return new GiftsNavigator(userPreferences);
  }

  @Override
  public GiftsNavigator get() {
    // The navigator is new on each call. Whether the preferences object is shared between
    // navigators depends only on what the source returns.
    return newInstance(userPreferencesProvider.get());
  }
}
