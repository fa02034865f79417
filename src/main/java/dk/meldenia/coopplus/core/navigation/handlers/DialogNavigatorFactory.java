/*
 * Produces ProfileNavigator objects for dependency injection. Unlike most factories here, it
 * depends on an AppNavigator source rather than a NavGraphProvider one, alongside directions and
 * the activity tracker. get() resolves the three and builds a new navigator through newInstance.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.AppNavigator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DialogNavigatorFactory implements Factory<ProfileNavigator> {
  /**
   * Typed as AppNavigator, not NavGraphProvider. It reaches ProfileNavigator as the first
   * constructor argument.
   */
  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<AppDirections> appDirectionsProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  public DialogNavigatorFactory(Provider<AppNavigator> appNavigatorProvider,
      Provider<AppDirections> appDirectionsProvider,
      Provider<ActivityTracker> activityTrackerProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.appDirectionsProvider = appDirectionsProvider;
    this.activityTrackerProvider = activityTrackerProvider;
  }

  public static DialogNavigatorFactory create(Provider<AppNavigator> appNavigatorProvider,
      Provider<AppDirections> appDirectionsProvider,
      Provider<ActivityTracker> activityTrackerProvider) {
    return new DialogNavigatorFactory(appNavigatorProvider, appDirectionsProvider, activityTrackerProvider);
  }

  /**
   * Argument order follows the ProfileNavigator constructor: navigator, directions, tracker. The
   * three types differ, so a swap fails to compile.
   */
  public static ProfileNavigator newInstance(AppNavigator appNavigator, AppDirections appDirections,
      ActivityTracker activityTracker) {
    return new ProfileNavigator(appNavigator, appDirections, activityTracker);
  }

  @Override
  public ProfileNavigator get() {
    return newInstance(appNavigatorProvider.get(), appDirectionsProvider.get(), activityTrackerProvider.get());
  }
}
