/*
 * Fits the SplashNavigationHandler constructor into the dagger.internal.Factory contract: create
 * stores the source, get() resolves it, and newInstance constructs the handler.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SplashNavigationHandler from one ActivityTracker source, a new one per get() call.
 */
public final class DialogControllerFactory implements Factory<SplashNavigationHandler> {
  private final Provider<ActivityTracker> activityTrackerProvider;

  public DialogControllerFactory(Provider<ActivityTracker> activityTrackerProvider) {
    this.activityTrackerProvider = activityTrackerProvider;
  }

  public static DialogControllerFactory create(Provider<ActivityTracker> activityTrackerProvider) {
    return new DialogControllerFactory(activityTrackerProvider);
  }

  public static SplashNavigationHandler newInstance(ActivityTracker activityTracker) {
    return new SplashNavigationHandler(activityTracker);
  }

  @Override
  public SplashNavigationHandler get() {
    // The tracker is resolved on every call rather than once at construction, so each handler gets
    // whatever the source returns at that moment.
    return newInstance(activityTrackerProvider.get());
  }
}
