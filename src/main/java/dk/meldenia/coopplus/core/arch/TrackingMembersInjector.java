/*
 * Dagger members injector that sets the tracker field of a BaseViewModelActivity. injectMembers
 * asks trackerProvider for a TrackingManager on each call, and the static injectTracker assigns a
 * supplied one.
 */
package dk.meldenia.coopplus.core.arch;

import androidx.databinding.ViewDataBinding;

import dagger.MembersInjector;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import io.brivafen.mvvm.ViewModelLifecycle;
import javax.inject.Provider;

public final class TrackingMembersInjector<VM extends ViewModelLifecycle, B extends ViewDataBinding> implements MembersInjector<BaseViewModelActivity<VM, B>> {

  private final Provider<TrackingManager> trackerProvider;

  public TrackingMembersInjector(Provider<TrackingManager> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(BaseViewModelActivity<VM, B> instance) {
    injectTracker(instance, trackerProvider.get());
  }

  public static <VM extends ViewModelLifecycle, B extends ViewDataBinding> void injectTracker(BaseViewModelActivity<VM, B> instance,
      TrackingManager tracker) {
    // Writes the field directly, which requires it to be visible from this package and replaces
    // any tracker set before.
    instance.tracker = tracker;
  }
}
