/*
 * Supplies LocalOfferDao for injection from DatabaseComponent.getLocalOffers() and checks that it
 * is not null before returning it.
 */
package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.offers.data.LocalOfferDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfferTrackerFactory implements Factory<LocalOfferDao> {
    private final DatabaseComponent component;

    public OfferTrackerFactory(DatabaseComponent component) {
        this.component = component;
    }

    public static OfferTrackerFactory create(DatabaseComponent component) {
        return new OfferTrackerFactory(component);
    }

    public static LocalOfferDao provideOfferTracker(DatabaseComponent component) {
        LocalOfferDao dao = component.getLocalOffers();
        // Throws a NullPointerException if getLocalOffers() returns null.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public LocalOfferDao get() {
        // Each call repeats the component lookup; this factory keeps no result.
        return provideOfferTracker(component);
    }
}
