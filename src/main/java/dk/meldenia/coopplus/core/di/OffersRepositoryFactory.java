package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.offers.data.ActivatedOfferStore;
import h.b.d;
import h.b.f_2;

/**
 * Hands out the ActivatedOfferStore from DatabaseComponent.getOffers.
 */
public final class OffersRepositoryFactory implements d<ActivatedOfferStore> {
    private final DatabaseComponent component;

    public OffersRepositoryFactory(DatabaseComponent component) {
        this.component = component;
    }

    public static OffersRepositoryFactory create(DatabaseComponent component) {
        return new OffersRepositoryFactory(component);
    }

    /**
     * Whatever instance the component returns is passed through unchanged.
     */
    public static ActivatedOfferStore provideOffersRepository(DatabaseComponent component) {
        ActivatedOfferStore store = component.getOffers();
        f_2.e(store);
        return store;
    }

    @Override
    public ActivatedOfferStore get() {
        // Nothing is kept here, so every call reaches the component.
        return provideOffersRepository(component);
    }
}
