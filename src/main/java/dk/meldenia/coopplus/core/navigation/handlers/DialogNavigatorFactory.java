package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.AppNavigator;
import h.b.d;
import k.a.a;

/**
 * Builds a ProfileNavigator. Unlike most factories here, it takes an AppNavigator source rather
 * than a NavGraphProvider one.
 */
public final class DialogNavigatorFactory implements d<ProfileNavigator> {
  private final a<AppNavigator> appNavigatorProvider;

  private final a<AppDirections> appDirectionsProvider;

  private final a<ActivityTracker> activityTrackerProvider;

  public DialogNavigatorFactory(a<AppNavigator> appNavigatorProvider,
      a<AppDirections> appDirectionsProvider,
      a<ActivityTracker> activityTrackerProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.appDirectionsProvider = appDirectionsProvider;
    this.activityTrackerProvider = activityTrackerProvider;
  }

  public static DialogNavigatorFactory create(a<AppNavigator> appNavigatorProvider,
      a<AppDirections> appDirectionsProvider,
      a<ActivityTracker> activityTrackerProvider) {
    return new DialogNavigatorFactory(appNavigatorProvider, appDirectionsProvider, activityTrackerProvider);
  }

  /**
   * Direct path for callers that already hold the three dependencies; the sources are not touched.
   */
  public static ProfileNavigator newInstance(AppNavigator appNavigator, AppDirections appDirections,
      ActivityTracker activityTracker) {
    return new ProfileNavigator(appNavigator, appDirections, activityTracker);
  }

  @Override
  public ProfileNavigator get() {
    // Each call resolves all three sources again. This factory keeps no navigator between calls.
    return newInstance(appNavigatorProvider.get(), appDirectionsProvider.get(), activityTrackerProvider.get());
  }
}
