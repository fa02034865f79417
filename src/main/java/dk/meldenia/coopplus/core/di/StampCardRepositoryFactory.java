/*
 * Provides StampCardOfferEntityDao by delegating to DatabaseComponent.getStampCards(). get() and
 * the static provideStampCardRepository follow the same lookup, null check and return.
 */
package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.offers.data.core.stampcards.StampCardOfferEntityDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StampCardRepositoryFactory implements Factory<StampCardOfferEntityDao> {
    /**
     * The only state: assigned once in the constructor and read on every get().
     */
    private final DatabaseComponent component;

    public StampCardRepositoryFactory(DatabaseComponent component) {
        this.component = component;
    }

    public static StampCardRepositoryFactory create(DatabaseComponent component) {
        return new StampCardRepositoryFactory(component);
    }

    public static StampCardOfferEntityDao provideStampCardRepository(DatabaseComponent component) {
        StampCardOfferEntityDao dao = component.getStampCards();
        // Throws a NullPointerException when the component returns null.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public StampCardOfferEntityDao get() {
        return provideStampCardRepository(component);
    }
}
