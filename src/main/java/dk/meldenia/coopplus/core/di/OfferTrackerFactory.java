package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.offers.data.LocalOfferDao;
import h.b.d;
import h.b.f_2;

/**
 * Hands out the LocalOfferDao from DatabaseComponent.getLocalOffers.
 */
public final class OfferTrackerFactory implements d<LocalOfferDao> {
    private final DatabaseComponent component;

    public OfferTrackerFactory(DatabaseComponent component) {
        this.component = component;
    }

    public static OfferTrackerFactory create(DatabaseComponent component) {
        return new OfferTrackerFactory(component);
    }

    /**
     * Whatever instance the component returns is passed on unchanged.
     */
    public static LocalOfferDao provideOfferTracker(DatabaseComponent component) {
        LocalOfferDao dao = component.getLocalOffers();
        f_2.e(dao);
        return dao;
    }

    @Override
    public LocalOfferDao get() {
        // Nothing is kept here, so every call goes back to the component.
        return provideOfferTracker(component);
    }
}
