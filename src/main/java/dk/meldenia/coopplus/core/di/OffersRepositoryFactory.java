/*
 * Supplies ActivatedOfferStore from DatabaseComponent.getOffers(). The factory stores only the
 * component and does the lookup and null check each time get() runs.
 */
package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.offers.data.ActivatedOfferStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OffersRepositoryFactory implements Factory<ActivatedOfferStore> {
    private final DatabaseComponent component;

    public OffersRepositoryFactory(DatabaseComponent component) {
        this.component = component;
    }

    public static OffersRepositoryFactory create(DatabaseComponent component) {
        return new OffersRepositoryFactory(component);
    }

    /**
     * Static so it can be called with an explicit component, without any factory instance.
     */
    public static ActivatedOfferStore provideOffersRepository(DatabaseComponent component) {
        ActivatedOfferStore store = component.getOffers();
        // A null result makes this throw a NullPointerException.
        Preconditions.checkNotNullFromProvides(store);
        return store;
    }

    @Override
    public ActivatedOfferStore get() {
        return provideOffersRepository(component);
    }
}
