/*
 * Dagger members injector that fills a BaseWebActivity's analytics field. injectMembers takes one
 * TrackingManager from the held provider and passes it to the static injectTracking, which callers
 * may also use directly with any manager.
 */
package dk.meldenia.coopplus.core.arch.web;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.tracking.TrackingManager;

public final class BindingTrackingInjector<VM extends CallbackWebViewModel<?>, B extends ViewDataBinding>
        implements dagger.MembersInjector<BaseWebActivity<VM, B>> {
    /**
     * Not resolved at construction; a manager is fetched only when injection runs.
     */
    private final javax.inject.Provider<TrackingManager> trackingProvider;

    public BindingTrackingInjector(javax.inject.Provider<TrackingManager> trackingProvider) {
        this.trackingProvider = trackingProvider;
    }

    @Override
    public void injectMembers(BaseWebActivity<VM, B> instance) {
        // The provider is asked again on every call, so each activity gets whatever it returns
        // then.
        injectTracking(instance, trackingProvider.get());
    }

    /**
     * Assigns the tracking manager straight into the activity's field. A null instance throws, and
     * any earlier value is overwritten.
     */
    public static <VM extends CallbackWebViewModel<?>, B extends ViewDataBinding> void injectTracking(
            BaseWebActivity<VM, B> instance,
            TrackingManager analytics) {
        instance.analytics = analytics;
    }
}
