/*
 * Builds StoreFinderNavigator instances for dagger out of five dependencies: a NavGraphProvider,
 * an AppDirections, a StorePreferences, a StringResolver and a FeatureToggles. Each dependency is
 * held as a javax.inject.Provider and read only when get runs. The constructor, create,
 * newInstance and get all take these in one fixed order, which is the order the
 * StoreFinderNavigator constructor receives them in.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.NavGraphProvider;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.resources.StringResolver;

public final class NavigationStateProvider implements dagger.internal.Factory<StoreFinderNavigator> {
  private final javax.inject.Provider<NavGraphProvider> navGraphProvider;

  /**
   * Supplies the AppDirections that newInstance passes on, in second position, as its navigator
   * argument.
   */
  private final javax.inject.Provider<AppDirections> navigatorProvider;

  private final javax.inject.Provider<StorePreferences> storePreferencesProvider;

  /**
   * Yields a StringResolver, which reaches the navigator in fourth position as the session
   * argument.
   */
  private final javax.inject.Provider<StringResolver> sessionProvider;

  private final javax.inject.Provider<FeatureToggles> featuresProvider;

  public NavigationStateProvider(javax.inject.Provider<NavGraphProvider> navGraphProvider,
      javax.inject.Provider<AppDirections> navigatorProvider,
      javax.inject.Provider<StorePreferences> storePreferencesProvider, javax.inject.Provider<StringResolver> sessionProvider,
      javax.inject.Provider<FeatureToggles> featuresProvider) {
    this.navGraphProvider = navGraphProvider;
    this.navigatorProvider = navigatorProvider;
    this.storePreferencesProvider = storePreferencesProvider;
    this.sessionProvider = sessionProvider;
    this.featuresProvider = featuresProvider;
  }

  public static NavigationStateProvider create(javax.inject.Provider<NavGraphProvider> navGraphProvider,
      javax.inject.Provider<AppDirections> navigatorProvider,
      javax.inject.Provider<StorePreferences> storePreferencesProvider, javax.inject.Provider<StringResolver> sessionProvider,
      javax.inject.Provider<FeatureToggles> featuresProvider) {
    return new NavigationStateProvider(navGraphProvider, navigatorProvider, storePreferencesProvider, sessionProvider, featuresProvider);
  }

  public static StoreFinderNavigator newInstance(NavGraphProvider navGraph,
      AppDirections navigator, StorePreferences storePreferences, StringResolver session,
      FeatureToggles features) {
    return new StoreFinderNavigator(navGraph, navigator, storePreferences, session, features);
  }

  @Override
  public StoreFinderNavigator get() {
    // Fetches all five dependencies in parameter order on every call and builds a new navigator;
    // none of the fetched values is kept by this factory.
    return newInstance(navGraphProvider.get(), navigatorProvider.get(), storePreferencesProvider.get(), sessionProvider.get(), featuresProvider.get());
  }
}
