package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.NavGraphProvider;
import h.b.d;
import k.a.a;

/**
 * Builds a HomeNavigator. The UserSession source is resolved on each get() call, so every
 * navigator receives whatever that source returns at that moment.
 */
public final class AuthNavigationFactory implements d<HomeNavigator> {
  private final a<ActivityTracker> activityTrackerProvider;

  private final a<AppDirections> appDirectionsProvider;

  private final a<NavGraphProvider> navGraphProvider;

  private final a<UserSession> userSessionProvider;

  public AuthNavigationFactory(a<ActivityTracker> activityTrackerProvider,
      a<AppDirections> appDirectionsProvider, a<NavGraphProvider> navGraphProvider,
      a<UserSession> userSessionProvider) {
    this.activityTrackerProvider = activityTrackerProvider;
    this.appDirectionsProvider = appDirectionsProvider;
    this.navGraphProvider = navGraphProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static AuthNavigationFactory create(a<ActivityTracker> activityTrackerProvider,
      a<AppDirections> appDirectionsProvider, a<NavGraphProvider> navGraphProvider,
      a<UserSession> userSessionProvider) {
    return new AuthNavigationFactory(activityTrackerProvider, appDirectionsProvider, navGraphProvider, userSessionProvider);
  }

  public static HomeNavigator newInstance(ActivityTracker activityTracker,
      AppDirections appDirections, NavGraphProvider navGraphProvider, UserSession userSession) {
    return new HomeNavigator(activityTracker, appDirections, navGraphProvider, userSession);
  }

  @Override
  public HomeNavigator get() {
    // Arguments resolve left to right. A failing source stops the later ones, and no navigator is
    // built.
    return newInstance(activityTrackerProvider.get(), appDirectionsProvider.get(), navGraphProvider.get(), userSessionProvider.get());
  }
}
