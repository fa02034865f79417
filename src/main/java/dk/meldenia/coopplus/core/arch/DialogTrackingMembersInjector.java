/*
 * Dagger members injector that fills the tracker field of a BaseDialogFragment with a
 * TrackingManager. injectMembers fetches the tracker from trackerProvider on each call, while the
 * static injectTracker sets a given tracker directly.
 */
package dk.meldenia.coopplus.core.arch;

import androidx.databinding.ViewDataBinding;

import dagger.MembersInjector;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import io.brivafen.mvvm.ViewModelLifecycle;
import javax.inject.Provider;

public final class DialogTrackingMembersInjector<VM extends ViewModelLifecycle, B extends ViewDataBinding> implements MembersInjector<BaseDialogFragment<VM, B>> {

  private final Provider<TrackingManager> trackerProvider;

  public DialogTrackingMembersInjector(Provider<TrackingManager> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(BaseDialogFragment<VM, B> instance) {
    injectTracker(instance, trackerProvider.get());
  }

  public static <VM extends ViewModelLifecycle, B extends ViewDataBinding> void injectTracker(BaseDialogFragment<VM, B> instance,
      TrackingManager tracker) {
    // Assigns the field directly, so the field must be visible from this package, and each call
    // overwrites the previous tracker.
    instance.tracker = tracker;
  }
}
