/*
 * Provides BaseOfferRepository by asking DatabaseComponent.getOfferRepository(). Nothing is
 * cached, so each get() returns whatever the component returns at that time.
 */
package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.offers.data.BaseOfferRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfferStatsFactory implements Factory<BaseOfferRepository> {
    private final DatabaseComponent component;

    public OfferStatsFactory(DatabaseComponent component) {
        this.component = component;
    }

    public static OfferStatsFactory create(DatabaseComponent component) {
        return new OfferStatsFactory(component);
    }

    /**
     * Static path that lets a component run the lookup without building a factory.
     */
    public static BaseOfferRepository provideOfferStats(DatabaseComponent component) {
        BaseOfferRepository repository = component.getOfferRepository();
        // Throws a NullPointerException when the component yields null.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public BaseOfferRepository get() {
        return provideOfferStats(component);
    }
}
