package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.offers.data.EpaperPublicationStore;
import h.b.d;
import h.b.f_2;

/**
 * Hands out the EpaperPublicationStore from DatabaseComponent.getEpaperPublications.
 */
public final class OffersCacheFactory implements d<EpaperPublicationStore> {
    private final DatabaseComponent component;

    public OffersCacheFactory(DatabaseComponent component) {
        this.component = component;
    }

    public static OffersCacheFactory create(DatabaseComponent component) {
        return new OffersCacheFactory(component);
    }

    /**
     * Whatever instance the component returns is passed on unchanged.
     */
    public static EpaperPublicationStore provideOffersCache(DatabaseComponent component) {
        EpaperPublicationStore store = component.getEpaperPublications();
        f_2.e(store);
        return store;
    }

    @Override
    public EpaperPublicationStore get() {
        // Nothing is kept here, so each call reaches the component.
        return provideOffersCache(component);
    }
}
