/*
 * Hands out the EpaperPublicationStore held by DatabaseComponent. get() goes through the static
 * provideOffersCache, which fetches the store with getEpaperPublications() and rejects null.
 */
package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.offers.data.EpaperPublicationStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OffersCacheFactory implements Factory<EpaperPublicationStore> {
    /**
     * Queried on every get(); the factory adds no caching of its own.
     */
    private final DatabaseComponent component;

    public OffersCacheFactory(DatabaseComponent component) {
        this.component = component;
    }

    public static OffersCacheFactory create(DatabaseComponent component) {
        return new OffersCacheFactory(component);
    }

    public static EpaperPublicationStore provideOffersCache(DatabaseComponent component) {
        EpaperPublicationStore store = component.getEpaperPublications();
        // A null store throws a NullPointerException instead of reaching a dependant.
        Preconditions.checkNotNullFromProvides(store);
        return store;
    }

    @Override
    public EpaperPublicationStore get() {
        return provideOffersCache(component);
    }
}
