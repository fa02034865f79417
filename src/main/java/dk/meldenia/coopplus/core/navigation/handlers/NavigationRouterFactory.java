/*
 * Connects FoodNavigator to dependency injection through the dagger.internal.Factory contract. It
 * depends on a navigation graph, directions, StorePreferences and FeatureToggles. create and the
 * constructor only store the four sources; all lookups happen inside get(), which delegates
 * construction to newInstance.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.NavGraphProvider;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a FoodNavigator. Each get() resolves all four sources again and returns a new
 * navigator, never a cached one.
 */
public final class NavigationRouterFactory implements Factory<FoodNavigator> {
  /**
   * Its values are NavGraphProvider instances, which reach FoodNavigator as the first constructor
   * argument.
   */
  private final Provider<NavGraphProvider> appNavigatorProvider;

  private final Provider<AppDirections> appDirectionsProvider;

  private final Provider<StorePreferences> userPreferencesProvider;

  private final Provider<FeatureToggles> featureManagerProvider;

  /**
   * No null checks are made. A missing source is noticed only as a NullPointerException when get()
   * calls it.
   */
  public NavigationRouterFactory(Provider<NavGraphProvider> appNavigatorProvider,
      Provider<AppDirections> appDirectionsProvider,
      Provider<StorePreferences> userPreferencesProvider,
      Provider<FeatureToggles> featureManagerProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.appDirectionsProvider = appDirectionsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static NavigationRouterFactory create(Provider<NavGraphProvider> appNavigatorProvider,
      Provider<AppDirections> appDirectionsProvider,
      Provider<StorePreferences> userPreferencesProvider,
      Provider<FeatureToggles> featureManagerProvider) {
    return new NavigationRouterFactory(appNavigatorProvider, appDirectionsProvider, userPreferencesProvider, featureManagerProvider);
  }

  /**
   * Parameter order must match the FoodNavigator constructor. All four types differ, so a
   * swapped argument fails to compile.
   */
  public static FoodNavigator newInstance(NavGraphProvider appNavigator,
      AppDirections appDirections, StorePreferences userPreferences, FeatureToggles featureManager) {
    return new FoodNavigator(appNavigator, appDirections, userPreferences, featureManager);
  }

  @Override
  public FoodNavigator get() {
    // Sources are asked left to right, graph first and feature toggles last. An exception from one
    // leaves the following ones unasked.
    return newInstance(appNavigatorProvider.get(), appDirectionsProvider.get(), userPreferencesProvider.get(), featureManagerProvider.get());
  }
}
