/*
 * Produces MemberCardNavigator objects for dependency injection. The three sources kept in final
 * fields are resolved at each get(). They are passed through newInstance in the constructor's
 * order of tracker, directions and graph, into a freshly built navigator.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.NavGraphProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DialogNavigationFactory implements Factory<MemberCardNavigator> {
  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<AppDirections> appDirectionsProvider;

  private final Provider<NavGraphProvider> navGraphProvider;

  public DialogNavigationFactory(Provider<ActivityTracker> activityTrackerProvider,
      Provider<AppDirections> appDirectionsProvider,
      Provider<NavGraphProvider> navGraphProvider) {
    this.activityTrackerProvider = activityTrackerProvider;
    this.appDirectionsProvider = appDirectionsProvider;
    this.navGraphProvider = navGraphProvider;
  }

  public static DialogNavigationFactory create(Provider<ActivityTracker> activityTrackerProvider,
      Provider<AppDirections> appDirectionsProvider,
      Provider<NavGraphProvider> navGraphProvider) {
    return new DialogNavigationFactory(activityTrackerProvider, appDirectionsProvider, navGraphProvider);
  }

  /**
   * Can be used without any Provider, for instance from a test, because it takes already resolved
   * values and only forwards them to the constructor.
   */
  public static MemberCardNavigator newInstance(ActivityTracker activityTracker,
      AppDirections appDirections, NavGraphProvider navGraphProvider) {
    return new MemberCardNavigator(activityTracker, appDirections, navGraphProvider);
  }

  @Override
  public MemberCardNavigator get() {
    // Resolves the sources left to right. An exception from one stops the rest and leaves no
    // navigator.
    return newInstance(activityTrackerProvider.get(), appDirectionsProvider.get(), navGraphProvider.get());
  }
}
