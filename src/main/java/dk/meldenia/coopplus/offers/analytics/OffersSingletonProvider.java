/*
 * Supplies OfferNavigator objects through one shared factory instance held in a lazily loaded
 * nested class. The factory itself is shared, but each get() call creates a new OfferNavigator.
 */
package dk.meldenia.coopplus.offers.analytics;

import dagger.internal.Factory;

public final class OffersSingletonProvider implements Factory<OfferNavigator> {

    private static final class InstanceHolder {
        private static final OffersSingletonProvider INSTANCE = new OffersSingletonProvider();
    }

    public static OffersSingletonProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static OfferNavigator createOffersModel() {
        OfferNavigator instance = new OfferNavigator();
        return instance;
    }

    @Override
    public OfferNavigator get() {
        return createOffersModel();
    }
}
