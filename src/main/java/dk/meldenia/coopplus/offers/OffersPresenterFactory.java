/*
 * Dagger provider that builds a new OffersTracker from a FeatureToggles and a TrackingManager each
 * time it is asked.
 */
package dk.meldenia.coopplus.offers;

import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.tracking.TrackingManager;

public final class OffersPresenterFactory implements dagger.internal.Factory<OffersTracker> {
    private final javax.inject.Provider<FeatureToggles> featuresProvider;
    private final javax.inject.Provider<TrackingManager> trackerProvider;

    public OffersPresenterFactory(javax.inject.Provider<FeatureToggles> provider, javax.inject.Provider<TrackingManager> provider2) {
        this.featuresProvider = provider;
        this.trackerProvider = provider2;
    }

    /**
     * Static entry point that only wraps the two providers without calling them, so nothing is
     * resolved until get runs.
     */
    public static OffersPresenterFactory create(javax.inject.Provider<FeatureToggles> provider, javax.inject.Provider<TrackingManager> provider2) {
        return new OffersPresenterFactory(provider, provider2);
    }

    public static OffersTracker newInstance(FeatureToggles featureToggles, TrackingManager trackingManager) {
        return new OffersTracker(featureToggles, trackingManager);
    }

    /**
     * Fetches both dependencies from their providers on every call and passes them to newInstance,
     * so no tracker is cached here.
     */
    @Override
    public OffersTracker get() {
        return newInstance(this.featuresProvider.get(), this.trackerProvider.get());
    }
}
