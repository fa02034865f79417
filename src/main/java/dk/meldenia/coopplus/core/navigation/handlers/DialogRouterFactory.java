package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.NavGraphProvider;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import h.b.d;
import k.a.a;

/**
 * Builds a ScanPayNavigator from activity tracking, directions, navigation graph and store
 * preferences sources. Nothing is cached between get() calls.
 */
public final class DialogRouterFactory implements d<ScanPayNavigator> {
  private final a<ActivityTracker> activityTrackerProvider;

  private final a<AppDirections> appDirectionsProvider;

  private final a<NavGraphProvider> navGraphProvider;

  private final a<StorePreferences> userPreferencesProvider;

  public DialogRouterFactory(a<ActivityTracker> activityTrackerProvider,
      a<AppDirections> appDirectionsProvider, a<NavGraphProvider> navGraphProvider,
      a<StorePreferences> userPreferencesProvider) {
    this.activityTrackerProvider = activityTrackerProvider;
    this.appDirectionsProvider = appDirectionsProvider;
    this.navGraphProvider = navGraphProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static DialogRouterFactory create(a<ActivityTracker> activityTrackerProvider,
      a<AppDirections> appDirectionsProvider, a<NavGraphProvider> navGraphProvider,
      a<StorePreferences> userPreferencesProvider) {
    return new DialogRouterFactory(activityTrackerProvider, appDirectionsProvider, navGraphProvider, userPreferencesProvider);
  }

  /**
   * Parameter order must match the ScanPayNavigator constructor. The four types differ, so a swap
   * is a compile error.
   */
  public static ScanPayNavigator newInstance(ActivityTracker activityTracker,
      AppDirections appDirections, NavGraphProvider navGraphProvider,
      StorePreferences userPreferences) {
    return new ScanPayNavigator(activityTracker, appDirections, navGraphProvider, userPreferences);
  }

  @Override
  public ScanPayNavigator get() {
    // Sources resolve in declaration order, and one that throws stops the later ones.
    return newInstance(activityTrackerProvider.get(), appDirectionsProvider.get(), navGraphProvider.get(), userPreferencesProvider.get());
  }
}
