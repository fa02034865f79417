/*
 * Dagger members injector that sets a WebViewActivity's tracker3 field. injectMembers pulls one
 * TrackingManager from the provider and hands it to the static injectTracking, which performs the
 * plain field write.
 */
package dk.meldenia.coopplus.core.arch.web;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.tracking.TrackingManager;

public final class ViewModelBindingTrackingInjector<VM extends BaseWebViewModel<?>, B extends ViewDataBinding>
        implements dagger.MembersInjector<WebViewActivity<VM, B>> {
    /**
     * Held unresolved; construction fetches nothing from it.
     */
    private final javax.inject.Provider<TrackingManager> trackingProvider;

    public ViewModelBindingTrackingInjector(javax.inject.Provider<TrackingManager> trackingProvider) {
        this.trackingProvider = trackingProvider;
    }

    @Override
    public void injectMembers(WebViewActivity<VM, B> instance) {
        // One provider lookup per injected activity, done at injection time.
        injectTracking(instance, trackingProvider.get());
    }

    /**
     * Writes the tracker into tracker3 on the given activity, replacing any earlier value. The
     * instance must not be null.
     */
    public static <VM extends BaseWebViewModel<?>, B extends ViewDataBinding> void injectTracking(
            WebViewActivity<VM, B> instance,
            TrackingManager tracker) {
        instance.tracker3 = tracker;
    }
}
