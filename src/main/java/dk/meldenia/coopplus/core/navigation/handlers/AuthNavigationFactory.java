/*
 * Supplies HomeNavigator instances to dependency injection through the dagger.internal.Factory
 * contract. Four Provider sources are stored when the factory is built. Each get() asks every
 * source for a value and hands the four results to newInstance, which calls the HomeNavigator
 * constructor, so each call yields a distinct navigator.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.NavGraphProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthNavigationFactory implements Factory<HomeNavigator> {
  /**
   * Holds a source rather than a value, so the ActivityTracker is looked up only when get() runs,
   * not when the factory is built.
   */
  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<AppDirections> appDirectionsProvider;

  private final Provider<NavGraphProvider> navGraphProvider;

  private final Provider<UserSession> userSessionProvider;

  public AuthNavigationFactory(Provider<ActivityTracker> activityTrackerProvider,
      Provider<AppDirections> appDirectionsProvider, Provider<NavGraphProvider> navGraphProvider,
      Provider<UserSession> userSessionProvider) {
    this.activityTrackerProvider = activityTrackerProvider;
    this.appDirectionsProvider = appDirectionsProvider;
    this.navGraphProvider = navGraphProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static AuthNavigationFactory create(Provider<ActivityTracker> activityTrackerProvider,
      Provider<AppDirections> appDirectionsProvider, Provider<NavGraphProvider> navGraphProvider,
      Provider<UserSession> userSessionProvider) {
    // Adds no logic over the constructor. A null provider is accepted here and fails with a
    // NullPointerException only once get() calls it.
    return new AuthNavigationFactory(activityTrackerProvider, appDirectionsProvider, navGraphProvider, userSessionProvider);
  }

  public static HomeNavigator newInstance(ActivityTracker activityTracker,
      AppDirections appDirections, NavGraphProvider navGraphProvider, UserSession userSession) {
    return new HomeNavigator(activityTracker, appDirections, navGraphProvider, userSession);
  }

  @Override
  public HomeNavigator get() {
    // Java evaluates the four arguments left to right, so the sources are asked in field order. If
    // one throws, the later ones are never asked and no HomeNavigator is built.
    return newInstance(activityTrackerProvider.get(), appDirectionsProvider.get(), navGraphProvider.get(), userSessionProvider.get());
  }
}
