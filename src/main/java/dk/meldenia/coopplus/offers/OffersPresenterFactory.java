package dk.meldenia.coopplus.offers;

import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.tracking.TrackingManager;

/**
 * Builds a new OffersTracker on every get() call. Both dependencies are read from their providers
 * at that moment.
 */
public final class OffersPresenterFactory implements h.b.d<OffersTracker> {
    private final k.a.a<FeatureToggles> featuresProvider;
    private final k.a.a<TrackingManager> trackerProvider;

    /**
     * Stores the providers only; nothing is resolved until get() runs.
     */
    public OffersPresenterFactory(k.a.a<FeatureToggles> provider, k.a.a<TrackingManager> provider2) {
        this.featuresProvider = provider;
        this.trackerProvider = provider2;
    }

    public static OffersPresenterFactory create(k.a.a<FeatureToggles> provider, k.a.a<TrackingManager> provider2) {
        return new OffersPresenterFactory(provider, provider2);
    }

    public static OffersTracker newInstance(FeatureToggles featureToggles, TrackingManager trackingManager) {
        return new OffersTracker(featureToggles, trackingManager);
    }

    @Override
    public OffersTracker get() {
        return newInstance(this.featuresProvider.get(), this.trackerProvider.get());
    }
}
