package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.prefs.StorePreferences;
import h.b.d;
import k.a.a;

/**
 * Builds a GiftsNavigator from a single StorePreferences source. It has the same shape as
 * NavigationHostFactory.
 */
public final class FeatureNavigationFactory implements d<GiftsNavigator> {
  private final a<StorePreferences> userPreferencesProvider;

  public FeatureNavigationFactory(a<StorePreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static FeatureNavigationFactory create(
      a<StorePreferences> userPreferencesProvider) {
    return new FeatureNavigationFactory(userPreferencesProvider);
  }

  public static GiftsNavigator newInstance(StorePreferences userPreferences) {
    return new GiftsNavigator(userPreferences);
  }

  @Override
  public GiftsNavigator get() {
    // Resolves the source on every call, so each GiftsNavigator is new.
    return newInstance(userPreferencesProvider.get());
  }
}
