package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import h.b.d;
import k.a.a;

/**
 * Builds an AuthNavigator from a single ActivityTracker source, with a new navigator per get()
 * call.
 */
public final class DialogPresenterFactory implements d<AuthNavigator> {
  private final a<ActivityTracker> activityTrackerProvider;

  public DialogPresenterFactory(a<ActivityTracker> activityTrackerProvider) {
    this.activityTrackerProvider = activityTrackerProvider;
  }

  public static DialogPresenterFactory create(a<ActivityTracker> activityTrackerProvider) {
    return new DialogPresenterFactory(activityTrackerProvider);
  }

  /**
   * Skips the source for callers that already hold a tracker.
   */
  public static AuthNavigator newInstance(ActivityTracker activityTracker) {
    return new AuthNavigator(activityTracker);
  }

  @Override
  public AuthNavigator get() {
    return newInstance(activityTrackerProvider.get());
  }
}
