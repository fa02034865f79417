/*
 * Creates an OffersRouter from a FeatureToggles provider. The provider is read afresh on every
 * get() call, so each router receives whatever value the binding yields at that moment. create()
 * handles provider wiring, while newInstance does direct construction from a resolved value.
 */
package dk.meldenia.coopplus.offers.analytics;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.features.FeatureToggles;

import javax.inject.Provider;

public final class OffersStoreFactory implements Factory<OffersRouter> {
    private final Provider<FeatureToggles> featureToggles;

    public OffersStoreFactory(Provider<FeatureToggles> featureToggles) {
        this.featureToggles = featureToggles;
    }

    @Override
    public OffersRouter get() {
        return newInstance(featureToggles.get());
    }

    public static OffersStoreFactory create(Provider<FeatureToggles> featureToggles) {
        return new OffersStoreFactory(featureToggles);
    }

    public static OffersRouter newInstance(FeatureToggles featureToggles) {
        return new OffersRouter(featureToggles);
    }
}
