package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import h.b.d;
import k.a.a;

/**
 * Builds a SplashNavigator from one ActivityTracker source, a new one per get() call.
 */
public final class DialogControllerFactory implements d<SplashNavigator> {
  private final a<ActivityTracker> activityTrackerProvider;

  public DialogControllerFactory(a<ActivityTracker> activityTrackerProvider) {
    this.activityTrackerProvider = activityTrackerProvider;
  }

  public static DialogControllerFactory create(a<ActivityTracker> activityTrackerProvider) {
    return new DialogControllerFactory(activityTrackerProvider);
  }

  /**
   * Skips the source for callers already holding a tracker.
   */
  public static SplashNavigator newInstance(ActivityTracker activityTracker) {
    return new SplashNavigator(activityTracker);
  }

  @Override
  public SplashNavigator get() {
    return newInstance(activityTrackerProvider.get());
  }
}
