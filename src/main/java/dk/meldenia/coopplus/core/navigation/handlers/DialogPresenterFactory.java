/*
 * Adapts the AuthNavigator constructor to the dagger.internal.Factory contract. The
 * ActivityTracker, resolved on each get(), is its only dependency.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DialogPresenterFactory implements Factory<AuthNavigator> {
  private final Provider<ActivityTracker> activityTrackerProvider;

  public DialogPresenterFactory(Provider<ActivityTracker> activityTrackerProvider) {
    this.activityTrackerProvider = activityTrackerProvider;
  }

  public static DialogPresenterFactory create(Provider<ActivityTracker> activityTrackerProvider) {
    return new DialogPresenterFactory(activityTrackerProvider);
  }

  public static AuthNavigator newInstance(ActivityTracker activityTracker) {
    return new AuthNavigator(activityTracker);
  }

  @Override
  public AuthNavigator get() {
    // Each call constructs a new AuthNavigator, and nothing is cached between calls.
    return newInstance(activityTrackerProvider.get());
  }
}
