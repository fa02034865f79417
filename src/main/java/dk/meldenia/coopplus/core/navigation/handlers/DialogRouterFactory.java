/*
 * Produces ScanPayNavigator objects for dependency injection. Four sources are stored once. Each
 * get() resolves the activity tracker, directions, navigation graph and StorePreferences in that
 * order. It passes them through newInstance to the ScanPayNavigator constructor, so every call
 * yields a new navigator.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.NavGraphProvider;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DialogRouterFactory implements Factory<ScanPayNavigator> {
  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<AppDirections> appDirectionsProvider;

  private final Provider<NavGraphProvider> navGraphProvider;

  /**
   * Supplies the StorePreferences value that reaches the navigator as its fourth constructor
   * argument.
   */
  private final Provider<StorePreferences> userPreferencesProvider;

  public DialogRouterFactory(Provider<ActivityTracker> activityTrackerProvider,
      Provider<AppDirections> appDirectionsProvider, Provider<NavGraphProvider> navGraphProvider,
      Provider<StorePreferences> userPreferencesProvider) {
    this.activityTrackerProvider = activityTrackerProvider;
    this.appDirectionsProvider = appDirectionsProvider;
    this.navGraphProvider = navGraphProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static DialogRouterFactory create(Provider<ActivityTracker> activityTrackerProvider,
      Provider<AppDirections> appDirectionsProvider, Provider<NavGraphProvider> navGraphProvider,
      Provider<StorePreferences> userPreferencesProvider) {
    return new DialogRouterFactory(activityTrackerProvider, appDirectionsProvider, navGraphProvider, userPreferencesProvider);
  }

  /**
   * Static, so callers holding resolved values can build a navigator without providers. It adds no
   * checks, so a null argument goes straight to the constructor.
   */
  public static ScanPayNavigator newInstance(ActivityTracker activityTracker,
      AppDirections appDirections, NavGraphProvider navGraphProvider,
      StorePreferences userPreferences) {
    return new ScanPayNavigator(activityTracker, appDirections, navGraphProvider, userPreferences);
  }

  @Override
  public ScanPayNavigator get() {
    // Left-to-right evaluation means the preferences are resolved last. A failure in an earlier
    // source leaves them unrequested.
    return newInstance(activityTrackerProvider.get(), appDirectionsProvider.get(), navGraphProvider.get(), userPreferencesProvider.get());
  }
}
